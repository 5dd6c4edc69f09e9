/*
 * Shows a spinner filled with five decoded strings through a simple array adapter. Selecting an
 * item does nothing. Each touch hides the spinner without consuming the event, and any focus
 * change makes it visible again.
 */
package app.spinner

import android.app.Activity
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import app.res.R
import app.strings.StringDecoder
import codec.text.TextDecoder
import java.util.ArrayList

class SpinnerActivity : Activity() {
    private lateinit var spinner: Spinner
    private lateinit var adapter: ArrayAdapter<String>
    private val items: MutableList<String> = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cleanup_app_manager_spiner)

        // The order of these adds fixes each entry's position index in the spinner, starting at 0.
        items.add(StringDecoder.decode(byteArrayOf(), 134))
        items.add(TextDecoder.decode(byteArrayOf(), 83))
        items.add(TextDecoder.decode(byteArrayOf(), 240))
        items.add(TextDecoder.decode(byteArrayOf(), 54))
        items.add(TextDecoder.decode(byteArrayOf(), 173))

        spinner = findViewById<Spinner>(R.id.spinner1)
        // simple_spinner_item renders the closed spinner, and the dropdown resource set on the
        // next line renders each row of the opened list.
        adapter = ArrayAdapter<String>(this, R.layout.simple_spinner_item, items)
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)

        spinner.setAdapter(adapter)
        // A listener is attached even though both callbacks return immediately, so selection
        // changes have no effect.
        spinner.setOnItemSelectedListener(NoOpItemSelectedListener())

        spinner.setOnTouchListener(HideOnTouchListener)

        spinner.setOnFocusChangeListener(ShowOnFocusListener)
    }

    private class NoOpItemSelectedListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            return
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            return
        }
    }

    private object HideOnTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent?): Boolean {
            // Returning false leaves the touch unconsumed, so the spinner still receives the event
            // after it has been made invisible.
            v.setVisibility(View.INVISIBLE)
            return false
        }
    }

    private object ShowOnFocusListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // hasFocus is not checked, so both gaining and losing focus restore visibility.
            v.setVisibility(View.VISIBLE)
        }
    }
}
