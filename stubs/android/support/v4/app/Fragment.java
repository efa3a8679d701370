// Empty stand-in for the support library Fragment: the ARouter annotation processor needs the class on the compile class path.
package android.support.v4.app;

/**
 * Empty body, unlike the support library's Fragment.
 */
public class Fragment {
}
