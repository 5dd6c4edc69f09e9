package app.lifecycle

import androidx.lifecycle.MutableLiveData

/** The page a red packet is received for. */
typealias RedPacketHost = androidx.fragment.app.FragmentActivity

/** The wallet value a red-packet request reads. */
typealias LiveValue = MutableLiveData<Float>
