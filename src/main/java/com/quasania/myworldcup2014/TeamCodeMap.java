package com.quasania.myworldcup2014;

import java.util.HashMap;

/**
 * Maps each group-slot key, a group letter a to h plus a position 1 to 4, to the team value held
 * in AppSettings, 32 entries in all.
 */
class TeamCodeMap extends HashMap<String, Integer>
{
    TeamCodeMap()
    {
    	// The values are read once at construction, so later changes to the AppSettings team
    	// fields are not seen by an existing map.
    	super();
        put("a1", AppSettings.teamA1);
        put("a2", AppSettings.teamA2);
        put("a3", AppSettings.teamA3);
        put("a4", AppSettings.teamA4);
        
        put("b1", AppSettings.teamB1);
        put("b2", AppSettings.teamB2);
        put("b3", AppSettings.teamB3);
        put("b4", AppSettings.teamB4);
        
        put("c1", AppSettings.teamC1);
        put("c2", AppSettings.teamC2);
        put("c3", AppSettings.teamC3);
        put("c4", AppSettings.teamC4);
        
        put("d1", AppSettings.teamD1);
        put("d2", AppSettings.teamD2);
        put("d3", AppSettings.teamD3);
        put("d4", AppSettings.teamD4);
        
        put("e1", AppSettings.teamE1);
        put("e2", AppSettings.teamE2);
        put("e3", AppSettings.teamE3);
        put("e4", AppSettings.teamE4);
        
        put("f1", AppSettings.teamF1);
        put("f2", AppSettings.teamF2);
        put("f3", AppSettings.teamF3);
        put("f4", AppSettings.teamF4);
        
        put("g1", AppSettings.teamG1);
        put("g2", AppSettings.teamG2);
        put("g3", AppSettings.teamG3);
        put("g4", AppSettings.teamG4);
        
        put("h1", AppSettings.teamH1);
        put("h2", AppSettings.teamH2);
        put("h3", AppSettings.teamH3);
        put("h4", AppSettings.teamH4);
    }
}
