// Stand-in for the Vimedia core SDK (not available here): the ad config, a list of ad positions.
package com.vimedia.core.kinetic.config;

import java.util.ArrayList;

public class ADConfig {

    /** One ad position: its name, ad type and strategy. */
    public static class Position {
        public String OOOO0O0;
        public String type;
        public String o0OOoOo0;
    }

    public static class ADPositionList extends ArrayList<Position> {
    }

    /** The positions; the online config that fills them is not here. */
    public ADPositionList OOOO0O0 = new ADPositionList();
}
