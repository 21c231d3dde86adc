/*
 * Builds directory path strings. getStorageRoot picks external storage when its state matches a
 * decoded constant, otherwise the internal files dir. getOrCreateDir appends rootPath and creates
 * that directory, and buildTimestampedPath appends a name built from decoded parts and the current
 * time.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StorageDirs {
    public static final String ROOT_FOLDER=StringDecoder3.decode("", "");
    public static final String rootPath= StringDecoder3.decode("", "")+ File.separator+StringDecoder3.decode("", "")+File.separator;

    public static String getStorageRoot(Context context){
        if(StringDecoder3.decode("", "").equals(Environment.getExternalStorageState())){
            return Environment.getExternalStorageDirectory().toString();
        }else{
            return context.getFilesDir().toString();
        }
    }
    /**
     * The mkdirs result is not checked, so the returned path may not exist; it ends with a
     * separator because rootPath does.
     */
    public static String getOrCreateDir(Context context){
        StringBuffer sbPath = new StringBuffer(getStorageRoot(context));
        sbPath.append(File.separator);
        sbPath.append(rootPath);
        File path = new File(sbPath.toString());
        if(!path.exists()){
            path.mkdirs();
        }
        return sbPath.toString();
    }
    /**
     * Only builds the string and creates nothing for the final segment; calls within the same
     * formatted time unit yield the same path.
     */
    public static String buildTimestampedPath(Context context){
        String timeInfo = new SimpleDateFormat(StringDecoder3.decode("", ""),Locale.CHINESE).format(new Date());
        StringBuffer sbPath = new StringBuffer(getOrCreateDir(context));
        sbPath.append(ROOT_FOLDER);
        sbPath.append(StringDecoder3.decode("", ""));
        sbPath.append(timeInfo);
        sbPath.append(StringDecoder3.decode("", ""));
        return sbPath.toString();
    }
}
