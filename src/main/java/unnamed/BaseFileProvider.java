package unnamed;

// Serves the app's files through content URIs (roots in R.xml.file_paths).
public class BaseFileProvider extends androidx.core.content.FileProvider {
}
