/*
 * Unit tests for parsing a comma-separated calculator line into six numbers, a keyword and a bid
 * URL.
 */
package com.NordaNo.beautifulwallpaper.fireimage.fire.background;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The calculator line that sets each ad's limits, timing, network and bid. */
public class calculatorTest {
    @Test
    public void fieldsAreReadInOrderWithoutSpacesAndTheKeywordInLowerCase() {
        // Fields map in the order first limit, amount, second limit, interval, period, offset,
        // keyword, url. Spaces are stripped everywhere, even inside "Ad Mob", the keyword is
        // lower-cased and a ninth field is ignored.
        calculator c = new calculator(" 4, 500 ,6, 2,3, 7, Ad Mob , ca-app/1 ,extra");
        assertEquals("4 6 500 2 3 7 admob ca-app/1", c.firstLimit + " " + c.secondLimit + " " + c.amount + " "
                + c.interval + " " + c.period + " " + c.offset + " " + c.keyword + " " + c.url);
    }

    @Test
    public void aMalformedOrShortLineLeavesEverythingEmpty() {
        // Each line fails in one way: a non-number, an empty number, only seven fields, an empty
        // line, or a letter in a later field. Any of these failures leaves all six numbers at 0
        // and both strings empty.
        for (String line : new String[] {"x,1,2,3,4,5,admob,u", "1,2,3,,4,5,admob,u", "1,2,3,4,5,6,admob", "",
                "1,2,3,a,4,5,admob,u", "1,2,3,4,b,5,admob,u", "1,2,3,4,5,,admob,u"}) {
            calculator c = new calculator(line);
            assertEquals(line, "0 0 0 0 0 0  ", c.firstLimit + " " + c.secondLimit + " " + c.amount + " "
                    + c.interval + " " + c.period + " " + c.offset + " " + c.keyword + " " + c.url);
        }
    }

    @Test
    public void aPeriodBelowOneIsRaisedToOne() {
        // Zero and negative periods both become 1.
        assertEquals(1, new calculator("1,2,3,4,0,5,admob,u").period);
        assertEquals(1, new calculator("1,2,3,4,-5,5,admob,u").period);
    }
}
