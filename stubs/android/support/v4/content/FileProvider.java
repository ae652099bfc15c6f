// Stand-in for the old support library's FileProvider: the same as androidx's, which does the work.
package android.support.v4.content;

public class FileProvider extends androidx.core.content.FileProvider {
}
