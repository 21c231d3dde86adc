/*
 * Carries a back-stack entry's name and operation codes through a Parcel. The constructor must
 * read the fields in the order writeToParcel writes them, name then ops. CREATOR is what Parcel
 * uses to rebuild single instances and arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// One saved back-stack entry: its name and the operations it records.
public final class BackStackRecordState implements Parcelable {
    public final String name;
    public final int[] ops;

    public BackStackRecordState(Parcel in) {
        this.name = in.readString();
        // createIntArray reads the length-prefixed array that writeIntArray wrote; a null array
        // written comes back null.
        this.ops = in.createIntArray();
    }

    public int describeContents() {
        // 0: no file descriptors are written.
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeIntArray(this.ops);
    }

    public static final Creator<BackStackRecordState> CREATOR = new Creator<BackStackRecordState>() {
        @Override
        public BackStackRecordState createFromParcel(Parcel source) {
            return new BackStackRecordState(source);
        }

        @Override
        public BackStackRecordState[] newArray(int size) {
            return new BackStackRecordState[size];
        }
    };
}
