/*
 * Turns three body measurements into size labels by looking each one up in its own table of
 * half-open ranges, then returns the three labels together in a k_2. The tables are fixed in code,
 * and invoke reads no data from the stored repository.
 */
package com.selroren.app.data.use_case;

import java.util.Objects;

import nv.l_2;

import to.k_2;

import wq.e_2;

public final class GuideTopAndBottomClothingSizeUseCase {
    public static final int $stable = 8;

    private final e_2 guideRepository;

    public GuideTopAndBottomClothingSizeUseCase(e_2 guideRepository) {
        l_2.g(guideRepository, "guideRepository");
        this.guideRepository = guideRepository;
    }

    // Maps each measurement (cm) to a size label; values outside the table give ""
    public final k_2 invoke(int bustSize, int underbustSize, int backSize) {
        // Throws NullPointerException if the repository field is null, before any lookup runs.
        Objects.requireNonNull(guideRepository);
        // The lower bound is inclusive and the upper bound exclusive. For example, bustSize 82
        // gives "S\n(36/38)", 81 gives the XS label, and anything below 74 or from 132 upward
        // gives "".
        String topSize = (74 <= bustSize && bustSize < 82) ? "XS\n(32/34)"
                : (82 <= bustSize && bustSize < 90) ? "S\n(36/38)"
                : (90 <= bustSize && bustSize < 98) ? "M\n(40/42)"
                : (98 <= bustSize && bustSize < 108) ? "L\n(44/46)"
                : (108 <= bustSize && bustSize < 120) ? "XL\n(48/50)"
                : (120 <= bustSize && bustSize < 132) ? "2XL\n(52/54)" : "";
        // underbustSize has its own bounds, from 61 up to 120. For example, 75 gives the M label
        // and 60 gives "".
        String bottomSize = (61 <= underbustSize && underbustSize < 67) ? "XS\n(32/34)"
                : (67 <= underbustSize && underbustSize < 75) ? "S\n(36/38)"
                : (75 <= underbustSize && underbustSize < 83) ? "M\n(40/42)"
                : (83 <= underbustSize && underbustSize < 94) ? "L\n(44/46)"
                : (94 <= underbustSize && underbustSize < 107) ? "XL\n(48/50)"
                : (107 <= underbustSize && underbustSize < 120) ? "2XL\n(52/54)" : "";
        // backSize bounds run from 84 up to 133. For example, 100 falls in 99 to 105 and gives the
        // M label, while 133 gives "".
        String thirdSize = (84 <= backSize && backSize < 92) ? "XS\n(32/34)"
                : (92 <= backSize && backSize < 99) ? "S\n(36/38)"
                : (99 <= backSize && backSize < 105) ? "M\n(40/42)"
                : (105 <= backSize && backSize < 113) ? "L\n(44/46)"
                : (113 <= backSize && backSize < 122) ? "XL\n(48/50)"
                : (122 <= backSize && backSize < 133) ? "2XL\n(52/54)" : "";
        // The labels go in the order topSize, bottomSize, thirdSize, so readers of the k_2 must
        // take them in that order.
        return new k_2(topSize, bottomSize, thirdSize);
    }
}
