/*
 * Maps short team codes to team entries held in AppSettings. Each code is a letter from a to h
 * followed by a slot from 1 to 4, giving 32 entries; for example "c3" returns
 * AppSettings.ivoryCoast.
 */
package com.quasania.myworldcup2014;

import com.quasania.ui.MatchEntry;

import java.util.HashMap;

class TeamCodeMap extends HashMap<String, MatchEntry>
{
    /**
     * Copies the AppSettings field values at construction, so a field reassigned later is not seen
     * by an existing map; an unknown code returns null from get.
     */
    TeamCodeMap()
    {
    	super();
        put("a1", AppSettings.brazil);
        put("a2", AppSettings.croatia);
        put("a3", AppSettings.mexico);
        put("a4", AppSettings.cameroon);
        
        put("b1", AppSettings.spain);
        put("b2", AppSettings.netherlands);
        put("b3", AppSettings.chile);
        put("b4", AppSettings.australia);
        
        put("c1", AppSettings.colombia);
        put("c2", AppSettings.greece);
        put("c3", AppSettings.ivoryCoast);
        put("c4", AppSettings.japan);
        
        put("d1", AppSettings.uruguay);
        put("d2", AppSettings.costaRica);
        put("d3", AppSettings.england);
        put("d4", AppSettings.italy);
        
        put("e1", AppSettings.switzerland);
        put("e2", AppSettings.ecuador);
        put("e3", AppSettings.france);
        put("e4", AppSettings.honduras);
        
        put("f1", AppSettings.argentina);
        put("f2", AppSettings.bosniaHerzegovina);
        put("f3", AppSettings.iran);
        put("f4", AppSettings.nigeria);
        
        put("g1", AppSettings.germany);
        put("g2", AppSettings.portugal);
        put("g3", AppSettings.ghana);
        put("g4", AppSettings.usa);
        
        put("h1", AppSettings.belgium);
        put("h2", AppSettings.algeria);
        put("h3", AppSettings.russia);
        put("h4", AppSettings.southKorea);
    }
}
