/*
 * getAllPicture shows progress, lists the stitching folder on the background executor, and posts
 * the sorted paths followed by the progress-off signal. Observers get an empty list when the
 * folder is missing or holds no matching pictures.
 */
package com.lorbemex.stitching.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.lorbemex.stitching.utils.PathUtil;
import com.xbq.xbqcore.base.AppExecutors;
import com.xbq.xbqcore.base.BaseViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class HistoryViewModel extends BaseViewModel {
    /**
     * Paths of the pictures in the stitching folder, oldest first.
     */
    public final MutableLiveData<List<String>> allPictureLiveData = new MutableLiveData<>();

    public void getAllPicture() {
        // postValue is used here and inside the task because the listing runs off the main thread.
        progressDialogLiveData.postValue(true);
        AppExecutors.runNetworkIO(() -> {
            List<String> list = new ArrayList<>();
            // The whole lowercased name must match, so "A.PNG" passes but "a.png.bak" does not.
            // Folders are skipped.
            File[] files = new File(PathUtil.getFileStitchingDir()).listFiles(file -> file.isFile()
                    && file.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png)"));
            // listFiles returns null when the folder is missing or unreadable, and the empty list
            // is then posted.
            if (files != null) {
                // The sort is stable, so files with equal times keep their listing order.
                Arrays.sort(files, Comparator.comparingLong(File::lastModified));
                for (File file : files) {
                    list.add(file.getAbsolutePath());
                }
            }
            // The list is posted before the progress is hidden.
            allPictureLiveData.postValue(list);
            progressDialogLiveData.postValue(false);
        });
    }
}
