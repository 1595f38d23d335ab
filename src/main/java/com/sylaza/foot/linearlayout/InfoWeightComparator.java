/*
 * Orders ad records by ascending Weight using that field's own compareTo; a null Weight on the
 * left-hand record throws NullPointerException.
 */
package com.sylaza.foot.linearlayout;

import com.sylaza.foot.tools.AInfo;

import java.util.Comparator;

final class InfoWeightComparator
    implements Comparator<AInfo>
{

    public final int compare(AInfo a, AInfo b)
    {
        return a.Weight.compareTo(b.Weight);
    }

    InfoWeightComparator(DiaLogActivity dialogactivity)
    {
    }
}
