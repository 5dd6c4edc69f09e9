package lib.text.autosize.helper

import app.textscale.attr.TextViewScaler

/** The text-size helper of a text view: the app's text scaler under the name the widgets import. */
typealias TextHelper = TextViewScaler
