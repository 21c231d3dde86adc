/*
 * Parcelable snapshot of fragment manager state: active fragment states, the string lists
 * addedFragmentWhos and addedWhos, back-stack records, a request-code counter,
 * primaryNavActiveWho, saved bundles and launched-fragment info. The object only carries data;
 * writeToParcel and the Parcel constructor serialise it field by field.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FragmentManagerState implements Parcelable {


    public ArrayList activeFragments;
    public ArrayList addedFragmentWhos;
    public BackStackRecordState[] backStack;
    public ArrayList launchedFragments;
    public int nextRequestCode;
    public String primaryNavActiveWho = null;
    /**
     * addedWhos and savedBundles start empty, while activeFragments, addedFragmentWhos, backStack
     * and launchedFragments stay null until set or read from a Parcel.
     */
    public ArrayList addedWhos = new ArrayList();
    public ArrayList savedBundles = new ArrayList();

    public FragmentManagerState() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Parcel data is positional, so this write order must match the Parcel constructor's read
     * order exactly; launchedFragments is written last and read last.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.activeFragments);
        dest.writeStringList(this.addedFragmentWhos);
        dest.writeTypedArray(this.backStack, flags);
        dest.writeInt(this.nextRequestCode);
        dest.writeString(this.primaryNavActiveWho);
        dest.writeStringList(this.addedWhos);
        dest.writeTypedList(this.savedBundles);
        dest.writeTypedList(this.launchedFragments);
    }

    public FragmentManagerState(Parcel in) {
        this.activeFragments = in.createTypedArrayList(FragmentState.CREATOR);
        this.addedFragmentWhos = in.createStringArrayList();
        this.backStack = in.createTypedArray(BackStackRecordState.CREATOR);
        this.nextRequestCode = in.readInt();
        this.primaryNavActiveWho = in.readString();
        this.addedWhos = in.createStringArrayList();
        this.savedBundles = in.createTypedArrayList(Bundle.CREATOR);
        this.launchedFragments = in.createTypedArrayList(FragmentManager.LaunchedFragmentInfo.CREATOR);
    }

    /**
     * Lets Parcel and Bundle rebuild the object by delegating to the Parcel constructor.
     */
    public static final Creator<FragmentManagerState> CREATOR = new Creator<FragmentManagerState>() {
        @Override
        public FragmentManagerState createFromParcel(Parcel source) {
            return new FragmentManagerState(source);
        }

        @Override
        public FragmentManagerState[] newArray(int size) {
            return new FragmentManagerState[size];
        }
    };
}
