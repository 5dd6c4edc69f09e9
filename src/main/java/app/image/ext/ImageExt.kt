package app.image.ext

import android.widget.ImageView
import app.image.loader.ImageLoader

/** Loads [model] (a url, file or resource id) into this view through the app's image loader. */
fun ImageView.loadImage(model: Any) {
    ImageLoader.getInstance().loadImage(this, model)
}
