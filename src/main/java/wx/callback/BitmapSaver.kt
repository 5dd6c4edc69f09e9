/*
 * Writes a bitmap as PNG to the given path inside an RxJava Observable and emits that path. Any
 * existing file is deleted first. The stream is flushed and closed, and the bitmap recycled, only
 * when compression succeeds.
 */
package wx.callback

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.io.File
import java.io.FileOutputStream

class BitmapSaver<T>(val path: String, val bitmap : Bitmap) : ObservableOnSubscribe<String>{

    override fun subscribe(emitter: ObservableEmitter<String>) {

        val f = File(path)
        if (f.exists()) {
            f.delete()
        }

        val out = FileOutputStream(f)
        if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)) {
            out.flush()
            out.close()
            bitmap.recycle()
        }
        // The path is emitted whether or not compression succeeded.
        emitter.onNext(path)
    }
}
