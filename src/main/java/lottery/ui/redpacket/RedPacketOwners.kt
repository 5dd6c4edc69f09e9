package lottery.ui.redpacket

import com.mc.cpyr.module_lottery.mvvm.LotteryFragment

/** The lucky wheel page that the red-packet listeners act on. */
interface RefreshOwner {
    val fragment: LotteryFragment
}

typealias RedPacketStateOwner = RefreshOwner
typealias UserGoldOwner = RefreshOwner

