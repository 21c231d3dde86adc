/*
 * Turns a Uri into a local File. resolveFile dispatches on the scheme: for one scheme the Uri path
 * becomes a File directly. For another scheme, Uris whose authority is this app's package name go
 * to getFileFromUri, which splits the path into a root name and a sub-path, resolves the root
 * through resolveBaseDir and rejects results that leave that base. resolveBaseDir tries fixed
 * roots first, then the provider's XML meta-data through resolveFromProviderMeta and
 * resolveStorageDir. Other content is copied by copyUriToFile into a cache-directory file named by
 * getDisplayName, and most failures yield null or false rather than an exception.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Environment;
import android.util.Log;

import com.ixtatia.sdk.android.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * 文件路径解析
 * <p>
 * File resolver
 */
@SuppressWarnings("all")
public class FileResolver {

    /**
     * Log tag taken from the simple name of the SDK's FileProvider class; only
     * resolveFromProviderMeta logs with it.
     */
    private static final String LOG_TAG = FileProvider.class.getSimpleName();

    /**
     * Five decoded root names select the internal files dir, the cache dir, the external storage
     * root, or the first external files or cache dir. Any other name is looked up in this
     * authority's provider meta-data, and null means no directory was found.
     */
    private static File resolveBaseDir(Context context, String authority, String root) {
        if (root.equals(StringDecoder3.decode("", ""))) {
            return context.getFilesDir();
        } else if (root.equals(StringDecoder3.decode("", ""))) {
            return context.getCacheDir();
        } else if (root.equals(StringDecoder3.decode("", ""))) {
            return Environment.getExternalStorageDirectory();
        } else if (root.equals(StringDecoder3.decode("", ""))) {
            // An empty array gives null rather than an index error.
            File[] dirs = context.getExternalFilesDirs(null);
            return dirs.length > 0 ? dirs[0] : null;
        } else if (root.equals(StringDecoder3.decode("", ""))) {
            File[] dirs = context.getExternalCacheDirs();
            return dirs.length > 0 ? dirs[0] : null;
        }
        // 如果不是标准根目录，尝试从 Provider 的 meta-data 中解析
        // If it is not a standard root directory, try parsing it from the meta-data of the Provider
        return resolveFromProviderMeta(context, authority, root);
    }

    /**
     * Expects an encoded path shaped /root/sub/path; for example /r/a/b.txt gives root r and
     * sub-path a/b.txt under r's base directory.
     */
    private static File getFileFromUri(Context context, Uri uri) {
        String authority = uri.getAuthority();
        String encodedPath = uri.getEncodedPath();
        // Null, empty or a bare slash leaves no root segment to resolve.
        if (encodedPath == null || encodedPath.length() <= 1) {
            return null;
        }
        // Searching from index 1 skips the leading slash; a path like /r has no second slash, so
        // it has no sub-path and is rejected.
        int idx = encodedPath.indexOf('/', 1);
        if (idx == -1) {
            return null;
        }
        // Segments are decoded only after splitting, so an encoded slash inside the root name does
        // not move the split point.
        String root = Uri.decode(encodedPath.substring(1, idx));
        String subPath = Uri.decode(encodedPath.substring(idx + 1));
        File base = resolveBaseDir(context, authority, root);
        if (base == null) {
            return null;
        }

        // The canonical-path check below confines the result to base: with base /d/files, sub-path
        // ../x canonicalises to /d/x and is rejected.
        File file = new File(base, subPath);
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // Adding the separator before the prefix test stops a sibling such as /d/files2 from
            // passing as inside /d/files; the base itself passes through the equality test.
            if (!filePath.equals(basePath)
                    && !filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }


    /**
     * 根据 URI 解析对应的文件
     * <p>
     * Resolve the corresponding file according to the URI
     */
    public static File resolveFile(Context context, Uri uri) {
        if (uri == null) {
            return null;

        }
        String scheme = uri.getScheme();
        // For this scheme the path is used verbatim, without the base-directory confinement that
        // getFileFromUri applies.
        if (StringDecoder3.decode("", "").equals(scheme) && uri.getPath() != null) {
            return new File(uri.getPath());
        }
        if (StringDecoder3.decode("", "").equals(scheme)) {
            // Only an authority exactly equal to the package name counts as this app's own; any
            // other authority takes the copying branch.
            if (isOwnPackageUri(context, uri)) {
                // 如果是当前应用程序的内容 URI，则解析对应的文件路径
                // 如果不是当前应用程序的内容 URI，则复制到缓存目录
                // If it is the content URI of the current application, then parse the corresponding file path
                // If it is not the current application's content URI, it will be copied to the cache directory
                return getFileFromUriPath(context, uri);
            } else {
                // 复制到缓存目录（优先外部缓存目录）
                // Copy to the cache directory (external cache directory first)
                File rootCache = context.getExternalCacheDir();
                if (rootCache == null) {
                    rootCache = context.getCacheDir();
                }
                getDisplayName(context, uri);
                // 创建一个临时文件对象
                // Create a temporary file object
                String fileName = getDisplayName(context, uri);
                // With no name from the query or the path, a decoded prefix plus the current
                // millisecond time names the copy.
                if (fileName == null) {
                    fileName = StringDecoder3.decode("", "") + System.currentTimeMillis();
                }
                // 只保留最后一段名称，避免跳出缓存目录
                // Keep only the last name segment so the file stays inside the cache directory
                File tempFile = new File(rootCache, new File(fileName).getName());

                // 将内容写入临时文件
                // Write content to temporary file
                boolean result = copyUriToFile(context, uri, tempFile);
                if (result) {
                    return tempFile;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Takes a named column from the first row of a ContentResolver query for Uris of the matching
     * scheme. If that yields nothing, it falls back to the last path segment, and it returns null
     * when neither source gives a name.
     */
    private static String getDisplayName(Context context, Uri uri) {
        String displayName = null;
        if (StringDecoder3.decode("", "").equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                // 通过 ContentResolver 查询文件名列
                // Query the file name column through the ContentResolver
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                // moveToFirst is false on an empty cursor, leaving the name unset; query errors
                // are printed and also fall through to the path fallback.
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(StringDecoder3.decode("", ""));
                    if (nameIndex != -1) {
                        displayName = cursor.getString(nameIndex);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // 如果无法通过查询获取文件名，则尝试从 Uri 中获取
        // If the file name cannot be obtained from the query, try to obtain it from Uri
        if (displayName == null) {
            String path = uri.getPath();
            if (path != null) {
                // For path /a/b.txt this yields b.txt; a trailing slash gives an empty string, not
                // null.
                int lastSlashIndex = path.lastIndexOf('/');
                if (lastSlashIndex != -1) {
                    displayName = path.substring(lastSlashIndex + 1);
                } else {
                    displayName = path;
                }
            }
        }

        return displayName;
    }


    /**
     * 从 Provider 的 meta-data 中解析对应的路径
     * <p>
     * Parse the corresponding path from the meta-data of the Provider
     */
    private static File resolveFromProviderMeta(Context context, String authority, String root) {
        // Any failure while resolving the provider or parsing its XML is logged and ends in null.
        try {
            PackageManager pm = context.getPackageManager();
            // GET_META_DATA is what fills info.metaData; an authority with no resolvable provider
            // gives null info.
            ProviderInfo info = pm.resolveContentProvider(authority, PackageManager.GET_META_DATA);
            if (info != null) {
                BaseBundle metaData = info.metaData;
                if (metaData != null) {
                    int resId = metaData.getInt(StringDecoder3.decode("", ""));
                    // getInt returns 0 for a missing key, and 0 is not a valid resource id, so 0
                    // means there is no path configuration.
                    if (resId != 0) {
                        XmlPullParser parser = context.getResources().getXml(resId);
                        int eventType;
                        // Start tags are checked in document order regardless of nesting. The
                        // first one wins if its first decoded attribute equals root, its element
                        // name maps to a storage directory and it has the second attribute.
                        while ((eventType = parser.next()) != XmlPullParser.END_DOCUMENT) {
                            if (eventType == XmlPullParser.START_TAG) {
                                String tagName = parser.getAttributeValue(null, StringDecoder3.decode("", ""));
                                String tagPath = parser.getAttributeValue(null, StringDecoder3.decode("", ""));
                                if (root.equals(tagName)) {
                                    File storageDir = resolveStorageDir(context, parser.getName());
                                    if (storageDir != null && tagPath != null) {
                                        return new File(storageDir, tagPath);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, StringDecoder3.decode("", ""), e);

        }
        return null;
    }

    /**
     * 解析存储目录
     * <p>
     * Parsing storage directory
     */
    private static File resolveStorageDir(Context context, String name) {
        // Maps an XML element name to a directory: five kinds like resolveBaseDir's plus the first
        // external media dir. An unknown name gives null, which makes resolveFromProviderMeta skip
        // that element.
        if (name.equals(StringDecoder3.decode("", ""))) {
            return context.getFilesDir();
        } else if (name.equals(StringDecoder3.decode("", ""))) {
            return context.getCacheDir();
        } else if (name.equals(StringDecoder3.decode("", ""))) {
            return Environment.getExternalStorageDirectory();
        } else if (name.equals(StringDecoder3.decode("", ""))) {
            File[] dirs = context.getExternalFilesDirs(null);
            return dirs.length > 0 ? dirs[0] : null;
        } else if (name.equals(StringDecoder3.decode("", ""))) {
            File[] dirs = context.getExternalCacheDirs();
            return dirs.length > 0 ? dirs[0] : null;
        } else if (name.equals(StringDecoder3.decode("", ""))) {
            File[] dirs = context.getExternalMediaDirs();
            return dirs.length > 0 ? dirs[0] : null;
        }
        return null;

    }

    private static File getFileFromUriPath(Context context, Uri uri) {
        return getFileFromUri(context, uri);
    }

    /**
     * True only when the authority equals the package name exactly; a null Uri or null authority
     * gives false, and a longer authority that starts with the package name does not count.
     */
    public static boolean isOwnPackageUri(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        String authority = uri.getAuthority();
        if (authority == null) {
            return false;
        }
        if (authority.equals(context.getPackageName())) {
            return true;
        }
        return false;
    }

    /**
     * 将 Uri 内容复制到文件中
     * <p>
     * Copy Uri content to file
     */
    public static boolean copyUriToFile(Context context, Uri uri, File outputFile) {
        // Returns true only when the whole stream was copied within the size limit; null
        // arguments, a null stream, an exception or exceeding the limit give false.
        if (context == null || uri == null || outputFile == null) {
            return false;
        }

        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return false;
            }
            // Existing output is deleted before a fresh stream is opened; the result of delete is
            // ignored.
            if (outputFile.exists()) {
                outputFile.delete();
            }
            fileOutputStream = new FileOutputStream(outputFile);

            int totalLength = 0;
            // The limit is 10 * 1024 * 1024 = 10,485,760 bytes; the running total is checked
            // before each write, so no more than that is written.
            final int MAX_PERMITTED_LENGTH = 10 * 1024 * 1024;
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                totalLength += bytesRead;
                // Example: 2,560 full 4,096-byte reads total exactly 10,485,760 bytes and pass;
                // one more byte read pushes the total over and returns false.
                if (totalLength > MAX_PERMITTED_LENGTH) {
                    return false;
                }
                fileOutputStream.write(buffer, 0, bytesRead);
            }
            fileOutputStream.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closes the input, then the output; an IOException here is printed and leaves the
            // returned value unchanged.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
