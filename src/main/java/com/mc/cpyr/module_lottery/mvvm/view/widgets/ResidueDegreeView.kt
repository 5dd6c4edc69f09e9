/*
 * Shows a count of remaining plays and an on/off switch for automatic lottery. The layout is
 * inflated into this view, the XML attributes give the starting values (50 and on), and the values
 * are pushed through the public setters so the widgets match the fields.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.mc.cpyr.module_lottery.R

class ResidueDegreeView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    private var switchView: SwitchCompat
    private var degreeTextView: AppCompatTextView
    private var autoNum: Int = 50
    private var autoLottery: Boolean = true

    init {
        val inflate = inflate(context, R.layout.lottery_view_residue_degree, this)
        val typeArray =
            context.obtainStyledAttributes(attrs, R.styleable.ResidueDegreeView)
        autoNum =
            typeArray.getInt(R.styleable.ResidueDegreeView_exchange_lottery_num, 50)
        autoLottery = typeArray.getBoolean(R.styleable.ResidueDegreeView_isAuto, true)

        typeArray.recycle()

        switchView = inflate.findViewById<SwitchCompat>(R.id.residue_degree_sv)
        degreeTextView = inflate.findViewById<AppCompatTextView>(R.id.residue_degree_tv)
        // Runs after both views are found, because the setters write to them.
        setAutoNum(autoNum)
        setAutoLottery(autoLottery)
    }

    fun setAutoLottery(autoLottery: Boolean) {
        this.autoLottery = autoLottery
        // Setting isChecked calls any listener already attached when the state changes; none is
        // attached during init.
        switchView.isChecked = autoLottery
    }

    fun setAutoNum(autoNum: Int) {
        this.autoNum = autoNum
        // A negative count is stored but leaves the previous text on screen.
        if (autoNum >= 0) {
            degreeTextView.text = oooo0000.o0O0o0O.oO0ooO0o.oOo0o0O0(byteArrayOf(), 28) + autoNum
        }
    }

    fun setSwitchListener(listener: CompoundButton.OnCheckedChangeListener?) {
        // Passing null removes the current listener.
        switchView.setOnCheckedChangeListener(listener)
    }
}
