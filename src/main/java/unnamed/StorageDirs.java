package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StorageDirs {
    public static final String ROOT_FOLDER=u399u406Iu399u406.IIIII("", "");
    public static final String rootPath= u399u406Iu399u406.IIIII("", "")+ File.separator+u399u406Iu399u406.IIIII("", "")+File.separator;

    public static String getStorageRoot(Context context){
        if(u399u406Iu399u406.IIIII("", "").equals(Environment.getExternalStorageState())){
            return Environment.getExternalStorageDirectory().toString();
        }else{
            return context.getFilesDir().toString();
        }
    }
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
    public static String buildTimestampedPath(Context context){
        String timeInfo = new SimpleDateFormat(u399u406Iu399u406.IIIII("", ""),Locale.CHINESE).format(new Date());
        StringBuffer sbPath = new StringBuffer(getOrCreateDir(context));
        sbPath.append(ROOT_FOLDER);
        sbPath.append(u399u406Iu399u406.IIIII("", ""));
        sbPath.append(timeInfo);
        sbPath.append(u399u406Iu399u406.IIIII("", ""));
        return sbPath.toString();
    }
}
