package app.db.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.platform.internal.db.ColorIds;
import resources.drawable.DrawableIds;
import app.core.platform.internal.db.util.DrawableUtils;
import app.shared.kit.android.tools.theme.ThemeHelper;
import app.text.codec.bytes.ByteStringDecoder;

public class ReaderSettings implements Parcelable {

  public String title;
  public boolean visible;
  public String[] labels;
  public int paddingTop;
  public int paddingBottom;
  public int statusBarHeight;
  public int textColor;
  public int headerBackground;
  public int backButtonDrawable ;
  public float textSize;
  public int topInset ;
  public Context context;
  public boolean ready;

  public ReaderSettings(Context context){
    this.context = context;
    this.visible = true ;
    this.labels = null;
    this.title = ByteStringDecoder.decode(new byte[]{},85);
    this.paddingTop = 12;
    this.statusBarHeight = ThemeHelper.getThemeColorRes(context);
    this.paddingBottom = 18;
    this.textColor = DrawableUtils.resolveColor(this.context,ColorIds.black);
    this.headerBackground = DrawableIds.header_city_bg;
    this.backButtonDrawable = DrawableIds.back_normal;
    this.textSize = (int) (this.context.getResources().getDisplayMetrics().scaledDensity * 14.0F + 0.5F);
    this.topInset = DrawableUtils.resolveColor(this.context,ThemeHelper.getThemeColorRes(context));
    this.ready = true;
  }

  public Context getContext() {
    return context;
  }

  public static final Creator<ReaderSettings> CREATOR = new Creator<ReaderSettings>() {
    @Override
    public ReaderSettings createFromParcel(Parcel in) {
      return new ReaderSettings(in);
    }

    @Override
    public ReaderSettings[] newArray(int size) {
      return new ReaderSettings[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte((byte) (visible ? 1 : 0));
    dest.writeStringArray(labels);
    dest.writeString(title);
    dest.writeInt(paddingTop);
    dest.writeInt(statusBarHeight);
    dest.writeInt(paddingBottom);
    dest.writeInt(textColor);
    dest.writeInt(headerBackground);
    dest.writeInt(backButtonDrawable);
    dest.writeFloat(textSize);
    dest.writeInt(topInset);
    dest.writeByte((byte) (ready ? 1 : 0));
  }

  public ReaderSettings(Parcel in) {
    visible = in.readByte() != 0;
    labels = in.createStringArray();
    title = in.readString();
    paddingTop = in.readInt();
    statusBarHeight = in.readInt();
    paddingBottom = in.readInt();
    textColor = in.readInt();
    headerBackground = in.readInt();
    backButtonDrawable = in.readInt();
    textSize = in.readFloat();
    topInset = in.readInt();
    ready = in.readByte() != 0;
    context = in.readParcelable(Context.class.getClassLoader());
  }
}
