package unnamed;

// Serves the editor's files through content URIs, as BaseFileProvider does.
public class BaseProvider extends BaseFileProvider {
}
