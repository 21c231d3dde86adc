/*
 * Turns one fragment's saved state into a Parcel and back: the class name, then who, then the
 * Bundle, always in that order, with CREATOR rebuilding instances.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

// The saved state of one fragment: its class, its unique name and its Bundle.
public final class FragmentState implements Parcelable {
    public final String className;
    public final String who;
    public final Bundle state;

    public FragmentState(Parcel in) {
        this.className = in.readString();
        this.who = in.readString();
        // Passing this class's loader lets Parcelable values stored in the Bundle be resolved when
        // the Bundle is unpacked.
        this.state = in.readBundle(getClass().getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * This order must match the order the constructor reads in.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.className);
        dest.writeString(this.who);
        dest.writeBundle(this.state);
    }

    public static final Creator<FragmentState> CREATOR = new Creator<FragmentState>() {
        @Override
        public FragmentState createFromParcel(Parcel source) {
            return new FragmentState(source);
        }

        @Override
        public FragmentState[] newArray(int size) {
            return new FragmentState[size];
        }
    };
}
