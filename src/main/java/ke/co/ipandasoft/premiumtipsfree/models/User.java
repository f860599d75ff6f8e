/*
 * Holds a user record in public fields and moves it through an Android Parcel; the only
 * constructor reads from a Parcel, so writeToParcel and that constructor must keep the same order.
 */
package ke.co.ipandasoft.premiumtipsfree.models;

import android.os.Parcel;
import android.os.Parcelable;

public class User implements Parcelable {
    public int status;
    public int type;
    public String uid;
    public String country;
    public int os;
    public String updateTime;
    public String createTime;
    public int icStatus;
    public int countryCode;
    public String deviceId;

    /**
     * Reads country, countryCode, createTime, deviceId, uid, os, status, type, icStatus and
     * updateTime, the order writeToParcel writes them; reading an int where a string was written
     * corrupts every field after it.
     */
    public User(Parcel in) {
        country = in.readString();
        countryCode = in.readInt();
        createTime = in.readString();
        deviceId = in.readString();
        uid = in.readString();
        os = in.readInt();
        status = in.readInt();
        type = in.readInt();
        icStatus = in.readInt();
        updateTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(country);
        dest.writeInt(countryCode);
        dest.writeString(createTime);
        dest.writeString(deviceId);
        dest.writeString(uid);
        dest.writeInt(os);
        dest.writeInt(status);
        dest.writeInt(type);
        dest.writeInt(icStatus);
        dest.writeString(updateTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Points the Parcel machinery at UserCreator, which builds users through the Parcel
     * constructor.
     */
    public static final Creator<User> CREATOR = new UserCreator();

    public static class UserCreator implements Creator<User> {

        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    }
}
