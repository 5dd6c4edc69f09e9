package app.db.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BookInfo implements Parcelable {


  public String bookId;
  public String bookTitle;
  public String coverUrl;
  public String filePath;
  public boolean downloaded;
  public String encoding;
  public String author;

  public BookInfo() {
  }

  public static final Creator<BookInfo> CREATOR = new Creator<BookInfo>() {
    @Override
    public BookInfo createFromParcel(Parcel in) {
      return new BookInfo(in);
    }

    @Override
    public BookInfo[] newArray(int size) {
      return new BookInfo[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * 序列化
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(bookId);
    dest.writeString(bookTitle);
    dest.writeString(author);
    dest.writeString(coverUrl);
    dest.writeString(filePath);
    dest.writeString(encoding);
    dest.writeByte((byte) (downloaded ? 1 : 0));
  }

  /**
   * 反序列化
   */
  public BookInfo(Parcel in) {
    bookId = in.readString();
    bookTitle = in.readString();
    author = in.readString();
    coverUrl = in.readString();
    filePath = in.readString();
    encoding = in.readString();
    downloaded = in.readByte() != 0;
  }
}
