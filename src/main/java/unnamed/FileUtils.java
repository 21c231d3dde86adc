/*
 * Static helpers that move bytes between Android assets, local files, streams, gzip and zip
 * archives, plus directory search and deletion. Most copy routines funnel through copyStream,
 * which reads 1 KB chunks and leaves closing to the caller. The asset tree copy decides between
 * directory and file with hasAssetEntries and recurses into directories. Unzipping passes each
 * entry name through resolveEntryFile, which rejects names whose canonical path leaves the
 * destination. Most methods catch IO errors, log them and return false, null, 1 or a partial
 * result; the public ones that let IOException reach the caller are copyStream and writeText.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 文件工具类
 */

public class FileUtils {
    public static final int MARKER = 1911;

    /** 拷贝文件 **/
    public static boolean copyFile(File src, File dest) {
        // Copies src over dest through copyStream and returns true only when the whole copy
        // finished, false after any exception, which is logged. Both streams are closed in finally
        // on either path. dest is created or truncated as soon as it is opened, even if the copy
        // then fails.
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(src);
            fileOutputStream = new FileOutputStream(dest);
            copyStream(fileInputStream, fileOutputStream);
            return true;
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            IoUtils.closeQuietly(fileInputStream);
            IoUtils.closeQuietly(fileOutputStream);
        }
        return false;
    }

    /** gzip压缩，失败时返回原数据 **/
    public static byte[] gzipCompress(byte[] data) {

        // Null or empty input is returned unchanged, without compression. On an IOException the
        // original array is also returned, because data is only replaced after toByteArray
        // succeeds.
        if (null != data && data.length != 0) {
            // 压缩
            GZIPOutputStream gzip = null;
            ByteArrayOutputStream out = null;
            try {
                out = new ByteArrayOutputStream();
                gzip = new GZIPOutputStream(out);
                gzip.write(data);
                gzip.flush();
                // Closing the gzip stream before toByteArray makes it finish and write the gzip
                // trailer; flush alone leaves the output incomplete. The close in finally repeats
                // this on the same stream.
                IoUtils.closeQuietly(gzip);
                data = out.toByteArray();
            } catch (IOException e) {
                DebugLog.logException(e);
            } finally {
                IoUtils.closeQuietly(gzip);
                IoUtils.closeQuietly(out);
            }
            return data;
        }

        return data;
    }

    /** 复制assets下的文件夹到指定目录 **/
    public static void copyAssetDirectory(Context context, String assetPath, String destPath) {

            // Copies only the direct entries under assetPath, one level deep. A name whose open
            // fails is logged and skipped, and the loop continues with the next one.
            AssetManager am = context.getAssets();
            String[] files;
            try {
                files = am.list(assetPath);
            } catch (IOException e) {
                DebugLog.logException(e);
                return;
            }
            // A null listing ends the copy before the destination directory is created.
            if (null == files) {
                StringDecoder2.decode("", "");
                return;
            }

            // 创建根目录
            File dstDir = new File(destPath);
            if (!dstDir.exists()) {
                // The result of mkdirs is not checked, so a failed creation only shows up later as
                // a FileOutputStream error for each file.
                dstDir.mkdirs();
            }

            for (String file : files) {
                // Empty names are skipped so that no path ending in a separator is opened.
                if (TextUtils.isEmpty(file)) {
                    continue;
                }

                // 目标文件
                File dst = new File(destPath + File.separator + file);
                FileOutputStream out = null;
                InputStream inputStream = null;
                try {
                    inputStream = am.open(assetPath + File.separator + file);
                    out = new FileOutputStream(dst);
                    copyStream(inputStream, out);
                    out.flush();
                } catch (IOException e) {
                    DebugLog.logException(e);
                } finally {
                    IoUtils.closeQuietly(inputStream);
                    IoUtils.closeQuietly(out);
                }
            }

    }

    /**
     * Pumps is into out in 1024-byte chunks until read returns -1. It neither flushes nor closes
     * either stream, so the caller owns both, and an IOException from either side propagates
     * unchanged.
     */
    public static void copyStream(InputStream is, OutputStream out) throws IOException {
        byte[] buf = new byte[1024];
        int length = 0;
        while ((length = is.read(buf)) != -1) {
            out.write(buf, 0, length);
        }
    }

    /** 递归复制assets目录到指定目录 **/
    public static void copyAssetTree(Context context, String assetRelPath, String toRelDir) {

            // Recursively mirrors an asset directory into toRelDir. toRelDir itself must already
            // exist, because only nested directories are created here, just before recursing into
            // them.
            AssetManager am = context.getAssets();

            String[] names;
            try {
                names = am.list(assetRelPath);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            if (names == null) {
                return;
            }

            // One try wraps this level's loop, so an IOException while copying a file stops the
            // remaining items at this level. A failure inside a nested call is caught by that
            // call, and this loop then carries on.
            try {
                for (String item : names) {
                    String outFullName = toRelDir + File.separator + item;
                    String inFullName = assetRelPath + File.separator + item;
                    // 有子项即视为目录
                    if (hasAssetEntries(am, inFullName)) {
                        final File outDir = new File(outFullName);
                        if (!outDir.exists()) {
                            outDir.mkdirs();
                        }

                        copyAssetTree(context, inFullName, outFullName);
                    } else {
                        // Try-with-resources closes both streams in reverse order, even when
                        // copyStream throws.
                        try (InputStream instream = am.open(inFullName)) {
                            if (instream != null) {
                                try (OutputStream outstream = new FileOutputStream(outFullName)) {
                                    copyStream(instream, outstream);
                                }
                            }
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

    }

    /**
     * 从asset目录拷贝到本地文件
     * 
     * @param dstPathWithName
     *            包含名字
     */
    public static void copyAssetFile(Context context, String assetPath, String dstPathWithName) {
        // The parent directory of dstPathWithName must already exist, because FileOutputStream
        // does not create it. An existing file at the target is overwritten. A missing asset or an
        // unwritable target is logged, and no exception reaches the caller.
        AssetManager am = context.getAssets();

        try (InputStream inputStream = am.open(assetPath);
             OutputStream outStream = new FileOutputStream(new File(dstPathWithName))) {
            copyStream(inputStream, outStream);
            outStream.flush();
        } catch (IOException e) {
            DebugLog.logException(e);
        }
    }

    /**
     * 把字符串写到文件中
     */
    public static void writeText(File file, String text) throws IOException {
        // 写入
        FileWriter writer = new FileWriter(file);
        // FileWriter replaces any existing content and encodes with the platform default charset.
        // An IOException from opening, writing or closing reaches the caller, and after a failed
        // write the finally block still closes the writer.
        try {
            writer.write(text);
        } finally {
            writer.close();
        }
    }

    /** 读取文本文件 按行读取 **/
    public static String readTextFile(String path) {
        // Returns null for an empty path or a missing file. Otherwise every line ending becomes
        // \n, including one after the last line: a file holding "a\r\nb" yields "a\nb\n". An empty
        // file yields an empty string, and a read error returns the lines gathered before it.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        BufferedReader reader = null;
        StringBuffer sb = new StringBuffer();
        try {

            reader = new BufferedReader(new FileReader(file));
            String textline = "";
            while ((textline = reader.readLine()) != null) {
                sb.append(textline);
                sb.append("\n");
            }
        } catch (IOException e) {
            DebugLog.logException(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {

                }
            }
        }
        return sb.toString();
    }

    /**
     * 按文件绝对路径取值
     */
    public static int getFileIntValue(File file, int defvalue) {
        // Delegates with the absolute path, so the result is whatever getPathIntValue gives, which
        // is 0.
        return getPathIntValue(file.getAbsolutePath(), defvalue);
    }

    /**
     * 目前固定返回0
     */
    public static int getPathIntValue(String path, int defvalue) {
        // Returns 0 for every path and does not use defvalue.
        return 0;
    }

    /**
     * 把字节数组写入文件内
     * 
     * @param dstf
     *            目标文件
     * @param data
     *            参数
     */
    public static void writeBytes(File dstf, byte[] data) {
        // A null file or null data does nothing. An empty array still recreates the file with zero
        // length.
        if (dstf == null || data == null) {
            return;
        }

        // Deleting the old file and then creating the parent chain lets the write succeed when the
        // parent directory is missing. The results of delete and mkdirs are not checked, so a
        // failure there only appears as a logged open or write error.
        if (dstf.exists()) {
            dstf.delete();
        }

        File parentFile = dstf.getParentFile();
        if (null != parentFile) {
            parentFile.mkdirs();
        }

        BufferedOutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(dstf));
            os.write(data);
            os.flush();
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            IoUtils.closeQuietly(os);
        }
    }

    /**
     * 根据文件后缀名查找文件
     * 
     * @param filePaths
     *            查找目录
     * @param fileSuffixs
     *            后缀名
     */
    public static HashMap<String, String> findFilesBySuffix(File[] filePaths, String[] fileSuffixs) {
        // Results are keyed by the bare file name, so matching files with the same name in
        // different directories collapse into one entry, and the one put later wins. Example:
        // a/x.txt and a/b/x.txt with the suffix .txt give the single key x.txt.
        HashMap<String, String> filePathsMap = new HashMap<String, String>(0);

        // Null inputs or an empty suffix array return an empty map. The same null check covers a
        // directory whose listFiles returns null in the recursive call.
        if (null == filePaths || null == fileSuffixs || fileSuffixs.length == 0) {
            return filePathsMap;
        }

        for (File file : filePaths) {
            if (file.isDirectory()) {
                StringDecoder2.decode("", "");
                file.getPath();
                filePathsMap.putAll(findFilesBySuffix(file.listFiles(), fileSuffixs));
            } else if (file.isFile()) {
                String filePath = file.getPath();
                // Suffix matching is case-sensitive and applies to the whole path. The first
                // matching suffix adds the file and stops checking the rest.
                for (String s : fileSuffixs) {
                    if (filePath.endsWith(s)) {
                        StringDecoder2.decode("", "");
                        file.getPath();
                        filePathsMap.put(file.getName(), filePath);
                        break;
                    }
                }
            }
        }
        return filePathsMap;
    }

    /**
     * 解压zip到指定的目录
     * 
     * @param zis
     *            zip文件输入流
     * @param destination
     *            目标目录
     * @param iscloseEntry
     *            是否关闭条目及输入流
     */
    public static boolean unzip(InputStream zis, File destination, boolean iscloseEntry) {

        // Unpacks every entry of zis under destination in 4096-byte chunks and returns true only
        // after the last entry is read. Any IOException, including an entry rejected by
        // resolveEntryFile, is logged and returns false, and entries already written stay on disk.
        byte[] buffer = new byte[4096];
        int len;
        ZipEntry entry = null;

        ZipInputStream zipinputstream = null;
        try {
            destination.mkdirs();
            zipinputstream = new ZipInputStream(zis);

            // getNextEntry moves past the current entry by itself, so the loop advances even when
            // iscloseEntry is false.
            while ((entry = zipinputstream.getNextEntry()) != null) {
                String entryName = entry.getName();

                if (!entry.isDirectory()) {
                    File unzipFile = resolveEntryFile(destination, entryName);

                    // create dir first
                    File dir = unzipFile.getParentFile();
                    // Parent directories are created for each file entry, because an archive need
                    // not list directory entries before the files inside them.
                    if (dir != null) {
                        dir.mkdirs();
                    }
                    // An existing file is overwritten. The buffered stream is closed after each
                    // entry, while the zip stream stays open for the next one.
                    try (BufferedOutputStream bufferout = new BufferedOutputStream(new FileOutputStream(unzipFile))) {
                        while ((len = zipinputstream.read(buffer)) != -1) {
                            bufferout.write(buffer, 0, len);
                        }
                    }
                } else {
                    File unzipFile = resolveEntryFile(destination, entryName);
                    unzipFile.mkdirs();
                }
                if (iscloseEntry) {
                    zipinputstream.closeEntry();
                }
            }
            return true;
        } catch (IOException e) {
            DebugLog.logException(e);
        } finally {
            // When iscloseEntry is false, the ZipInputStream, and with it the caller's zis, is
            // left open for the caller to close.
            if (iscloseEntry) {
                IoUtils.closeQuietly(zipinputstream);
            }
        }
        return false;
    }

    private static File resolveEntryFile(File destination, String entryName) throws IOException {
        // Canonical paths resolve .. segments and symbolic links before the check. Example:
        // destination /data/out and entry ../x give /data/x, which does not start with /data/out/
        // and is rejected with an IOException.
        File target = new File(destination, entryName);
        String basePath = destination.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // The trailing separator keeps a sibling such as /data/out2/x from passing a plain prefix
        // test against /data/out. An entry that resolves to the destination itself is accepted by
        // the equals test.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Zip entry outside of target directory: " + entryName);
        }
        return target;
    }

    /**
     * 压缩文件夹
     * 
     * @param srcpath
     *            源目录
     * @param dstpath
     *            目标zip文件
     * @return 0:成功，1:失败
     */
    public static int zipDirectory(String srcpath, String dstpath) {
        // Returns 1 for an empty argument or a missing source, and otherwise the result of
        // zipFiles.
        if (TextUtils.isEmpty(srcpath) || TextUtils.isEmpty(dstpath)) {
            return 1; // 输入参数错误
        }

        File srcDir = new File(srcpath);
        File dstZip = new File(dstpath);

        if (!srcDir.exists()) {
            return 1; // 文件不存在
        }

        if (!dstZip.getParentFile().exists()) {
            dstZip.getParentFile().mkdirs();
        }

        // Only the direct children of srcDir are archived, each under its bare name. A child
        // directory cannot be opened as a FileInputStream, so its presence makes zipFiles return
        // 1.
        return zipFiles(srcDir.listFiles(), dstZip);
    }

    private static int zipFiles(File[] files, File zipFile) {
        // Returns 0 when every file was written and 1 after the first failure, which is logged; in
        // that case the partly written zip file stays on disk. The archive is flat, because entry
        // names carry no directory part.
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File file : files) {
                try (FileInputStream in = new FileInputStream(file)) {
                    ZipEntry ze = new ZipEntry(file.getName());
                    zos.putNextEntry(ze);
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    while ((len = in.read(buffer)) != -1) {
                        zos.write(buffer, 0, len);
                    }
                    // closeEntry ends the current entry before the next putNextEntry starts one.
                    zos.closeEntry();
                }
            }
            return 0;
        } catch (FileNotFoundException e) {
            DebugLog.logException(e);
        } catch (IOException e) {
            DebugLog.logException(e);
        }

        return 1;
    }

    /**
     * 目录下是否存在后缀匹配的文件
     * 
     * @param path
     *            目录
     * @return true:存在
     */
    public static boolean hasMatchingFile(String path) {

        try {
            // Returns false for an empty path, or one without a separator, before touching the
            // file system.
            if (TextUtils.isEmpty(path)) {
                StringDecoder2.decode("", "");
                return false;
            }

            if (!path.contains(File.separator)) {
                StringDecoder2.decode("", "");
                return false;
            }

            File file = new File(path);
            String matchedPath = "";
            // Only direct children are checked. listFiles returns null for a path that is not a
            // readable directory, which leaves matchedPath empty and the result false.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (child == null) {
                        continue;
                    }

                    String childPath = child.getAbsolutePath();
                    if (TextUtils.isEmpty(childPath)) {
                        continue;
                    }
                    // The first child whose absolute path ends with any of the three strings from
                    // StringDecoder2.decode is taken, and the scan stops there.
                    if (childPath.endsWith(StringDecoder2.decode("", ""))
                            || childPath.endsWith(StringDecoder2.decode("", ""))
                            || childPath.endsWith(StringDecoder2.decode("", ""))) {
                        matchedPath = childPath;
                        break;
                    }
                }
            }

            StringDecoder2.decode("", "");
            if (!TextUtils.isEmpty(matchedPath)) {
                return true;
            }
        } catch (Exception e) {
            // Any exception during the scan is logged and reported as false.
            DebugLog.logException(e);
        }

        return false;
    }

    /**
     * 创建一个目录
     * 
     * @param dirPath
     *            文件夹全路径
     * @param logCreation
     *            是否同时记录日志
     */
    public static void createDirectory(String dirPath, boolean logCreation) {
        // mkdir creates only the last path segment, so the parent must already exist. Its result
        // is not checked, and the log line is written even when no directory was created.
        try {
            File dir = new File(dirPath);
            dir.mkdir();
            if (logCreation) {
                FileLog.log(StringDecoder2.decode("", "") + dirPath, true);
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }

    /**
     * 清空目录下的所有文件
     * 
     * @param dirPath
     *            目录全路径
     */
    public static void clearDirectory(String dirPath) {
        // Passing null extensions makes deleteFilesBySuffix delete every regular file directly
        // inside dirPath. Subdirectories and their contents stay.
        deleteFilesBySuffix(dirPath, null);
    }

    public static void deleteFilesBySuffix(String dirPath, String[] extensions) {
        // Does nothing for an empty path, a missing path, a non-directory or an empty listing, and
        // never descends into subdirectories.
        if (TextUtils.isEmpty(dirPath)) {
            return;
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            return;
        }
        if (!dir.isDirectory()) {
            return;
        }
        File[] listFiles = dir.listFiles();
        if (null == listFiles || listFiles.length == 0) {
            return;
        }
        for (File file : listFiles) {
            if (null == file) {
                continue;
            }
            if (!file.isFile()) {
                continue;
            }
            if (null == extensions) {
                file.delete();
            } else {
                String name = file.getName();
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                for (String ext : extensions) {
                    // Empty extensions are skipped, because every name ends with the empty string
                    // and would otherwise be deleted.
                    if (TextUtils.isEmpty(ext)) {
                        continue;
                    }
                    // The comparison ignores case on both sides, so Photo.JPG is deleted for the
                    // extension .jpg. The break stops after the first match, so delete runs at
                    // most once per file.
                    if (name.toLowerCase().endsWith(ext.toLowerCase())) {
                        file.delete();
                        break;
                    }
                }
            }
        }
    }

    /**
     * 创建一个文件
     * 
     * @param filePath
     *            文件全路径
     * @param logCreation
     *            是否同时记录日志
     */
    public static void createFile(String filePath, boolean logCreation) {
        try {
            File file = new File(filePath);
            // createNewFile leaves an existing file untouched. It throws IOException when the
            // parent directory is missing, and that exception is logged. The log line is written
            // whether or not a new file was created.
            file.createNewFile();
            if (logCreation) {
                FileLog.log(StringDecoder2.decode("", "") + filePath, true);
            }
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }

    /**
     * 递归删除
     * 
     * @param path
     *            目录
     */
    public static void deleteRecursively(String path) {
        // Deletes depth first, so each directory is empty by the time its own delete runs.
        // Deletion results are not checked, so one undeletable child leaves its parents in place
        // without any report.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        File currentFile = new File(path);
        if (!currentFile.exists()) {
            return;
        }
        // 如果是目录，遍历删除
        if (currentFile.isDirectory()) {
            File[] files = currentFile.listFiles();
            // An empty directory, or one whose listing returns null, is deleted directly.
            if (null == files || files.length <= 0) {
                currentFile.delete();
                return;
            }

            for (File file : files) {
                if (null == file) {
                    continue;
                }
                deleteRecursively(file.getAbsolutePath());
            }
        }

        // 删除自己
        currentFile.delete();
    }

    private static byte[] readStreamBytes(InputStream is) {
        try {
            // Takes ownership of is and closes it on both the success and the failure path. After
            // an IOException it returns null rather than a partial array.
            ByteArrayOutputStream outstream = new ByteArrayOutputStream();
            byte[] chunk = new byte[1024];
            int count;
            while ((count = is.read(chunk)) != -1) {
                outstream.write(chunk, 0, count);
            }
            byte[] bytes = outstream.toByteArray();

            is.close();
            outstream.close();
            return bytes;
        } catch (IOException e) {
            DebugLog.logException(e);
            IoUtils.closeQuietly(is);
            return null;
        }
    }

    /**
     * 判断文件是否存在
     * 
     * @param path
     *            文件全路径
     */
    public static boolean fileExists(String path) {
        // new File throws NullPointerException for a null path, so callers must pass a non-null
        // string.
        return new File(path).exists();
    }

    /**
     * 文件存在的情况下直接读取
     */

    public static byte[] readFileBytesIfExists(String path) {
        // Returns null for an empty path, a missing file, a failed open or a read error, which
        // readStreamBytes turns into null. readStreamBytes also closes the opened stream.
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        File file = new File(path);
        if (!file.exists()) {
            return null;
        }

        try {
            return readStreamBytes(new FileInputStream(file.getAbsolutePath()));
        } catch (FileNotFoundException e) {
            DebugLog.logException(e);
        }
        return null;
    }

    /*
     * 读取文本文件：跳过空行和特定行，收集带特定前缀的行（去掉前两个字符），遇到其他行即停止
     */
    public static String readFilteredText(String path) {

        // Unlike readTextFile, there is no existence check. A missing file makes FileReader throw
        // FileNotFoundException, which is an IOException, so the method logs it and returns an
        // empty string.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        BufferedReader reader = null;
        StringBuffer sb = new StringBuffer();
        try {
            reader = new BufferedReader(new FileReader(file));
            String textline = "";
            while ((textline = reader.readLine()) != null) {
                String trim = textline.trim();
                if ("".equals(trim)) {
                    continue;
                }
                // Each line is trimmed first. Blank lines and lines equal to the string from the
                // first decode call are skipped. Lines starting with the string from the second
                // call are kept, and the first line matching neither ends the read.
                if (StringDecoder2.decode("", "").equals(trim)) {
                    continue;
                } else if (trim.startsWith(StringDecoder2.decode("", ""))) {
                    // substring(2) always drops exactly two characters from the trimmed line,
                    // whatever the length of the prefix it matched.
                    sb.append(trim.substring(2));
                    sb.append("\n");
                } else {
                    break;
                }
            }
        } catch (IOException e) {
            DebugLog.logException(e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {

                }
            }
        }
        return sb.toString();
    }

    /**
     * 读取文件byte[]
     * 
     * @param filepath
     *            文件路径
     */
    public static final byte[] readFileBytes(final String filepath) {
        FileInputStream ins = null;
        ByteArrayOutputStream outs = null;
        try {
            // Reads the whole file into memory in 4 KB chunks. Any exception, including a missing
            // file or a null path, is logged and gives null, and both streams are closed in
            // finally.
            ins = new FileInputStream(filepath);
            outs = new ByteArrayOutputStream();
            byte[] buff = new byte[1024 * 4];
            int count = -1;
            while ((count = ins.read(buff)) != -1) {
                outs.write(buff, 0, count);
            }
            outs.flush();
            return outs.toByteArray();
        } catch (Exception e) {
            DebugLog.logException(e);
        } finally {
            IoUtils.closeQuietly(ins);
            IoUtils.closeQuietly(outs);
        }
        return null;
    }

    // 判断当前目录下是否有文件
    private static boolean hasAssetEntries(AssetManager am, String path) {
        try {
            // A plain asset file and an empty asset directory both list no children, so both
            // report false. A listing failure also reports false.
            String[] children = am.list(path);
            return children != null && children.length > 0;
        } catch (IOException ioe) {
            // If listing fails for whatever reason, assume there are no entries
            ioe.printStackTrace();
            return false;
        }
    }
}
