// Stand-in for the image editor's save event (me.kareluo.imaging.SavePictureEvent): the stitching type key.
package me.kareluo.imaging;

public class SavePictureEvent {
    private final String type;

    public SavePictureEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
