package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// The fragment manager, with the record of a fragment that started an activity for a result.
public class FragmentManager extends androidx.fragment.app.FragmentManager {
    public static final class BackStackEntryInfo implements Parcelable {
        public final String who;
        public final int requestCode;

        public BackStackEntryInfo(Parcel in) {
            this.who = in.readString();
            this.requestCode = in.readInt();
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.who);
            dest.writeInt(this.requestCode);
        }

        public static final Creator<BackStackEntryInfo> CREATOR = new Creator<BackStackEntryInfo>() {
            @Override
            public BackStackEntryInfo createFromParcel(Parcel source) {
                return new BackStackEntryInfo(source);
            }

            @Override
            public BackStackEntryInfo[] newArray(int size) {
                return new BackStackEntryInfo[size];
            }
        };
    }
}
