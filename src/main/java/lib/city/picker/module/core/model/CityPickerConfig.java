/*
 * Carries the picker's look and behaviour settings. Every field except context is written to the
 * Parcel and read back in the same order, so a copy rebuilt from a Parcel has a null context and
 * takes each other value from the parcel rather than from the field defaults.
 */
package lib.city.picker.module.core.model;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import lib.city.picker.module.core.R;

/**
 * 城市选择页的配置，由启动方通过 Intent 传入；未传入时用默认值
 */
public class CityPickerConfig implements Parcelable {

    public Context context;
    public boolean visible = true;
    public String[] labels;
    public int historyCount = 12;
    /**
     * Drawable resource ids; DrawableUtils.createDrawable turns an id of 0 into no drawable.
     */
    public int titleBackground = R.drawable.city_picker_title_bg;
    public float searchTextSize = 14f;
    public int textColor = Color.BLACK;
    public int searchBackground = R.drawable.city_picker_search_bg;
    public int backButtonDrawable = R.drawable.city_picker_back;
    public int indexTextColor = Color.GRAY;
    public float sideBarTextSize = 12f;
    public boolean translucentStatusBar;
    /**
     * Name of the city database file; a null name survives parcelling as null.
     */
    public String databaseName = "city.db";

    public CityPickerConfig(Context context) {
        this.context = context;
    }

    protected CityPickerConfig(Parcel in) {
        // Reads follow writeToParcel's order exactly; reordering or adding a field on only one
        // side shifts every later value. Booleans travel as one byte, any non-zero byte meaning
        // true.
        visible = in.readByte() != 0;
        // A null labels array is written as a marker and comes back null.
        labels = in.createStringArray();
        historyCount = in.readInt();
        titleBackground = in.readInt();
        searchTextSize = in.readFloat();
        textColor = in.readInt();
        searchBackground = in.readInt();
        backButtonDrawable = in.readInt();
        indexTextColor = in.readInt();
        sideBarTextSize = in.readFloat();
        translucentStatusBar = in.readByte() != 0;
        databaseName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeStringArray(labels);
        dest.writeInt(historyCount);
        dest.writeInt(titleBackground);
        dest.writeFloat(searchTextSize);
        dest.writeInt(textColor);
        dest.writeInt(searchBackground);
        dest.writeInt(backButtonDrawable);
        dest.writeInt(indexTextColor);
        dest.writeFloat(sideBarTextSize);
        dest.writeByte((byte) (translucentStatusBar ? 1 : 0));
        dest.writeString(databaseName);
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so there are no special content flags.
        return 0;
    }

    /**
     * The system rebuilds a config from a Parcel through this, calling the protected constructor.
     */
    public static final Creator<CityPickerConfig> CREATOR = new Creator<CityPickerConfig>() {
        @Override
        public CityPickerConfig createFromParcel(Parcel in) {
            return new CityPickerConfig(in);
        }

        @Override
        public CityPickerConfig[] newArray(int size) {
            return new CityPickerConfig[size];
        }
    };
}
