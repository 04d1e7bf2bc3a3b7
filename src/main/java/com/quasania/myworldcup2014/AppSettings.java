/*
 * Holds the app's fixed tournament data and a few settings as public, static, reassignable fields
 * that any code can read or replace. Thirty-two MatchEntry objects are built first, each from a
 * display name, a short letter-digit code and an Android drawable resource id. TeamCodeMap is
 * built next, then sixty-four MatchData fixtures that reuse those same team objects, and last the
 * matches list that gathers every fixture. Java runs these static initializers once, top to
 * bottom, when the class is first used, so each field can safely depend only on fields declared
 * above it. The class works as a shared in-memory store: a change made through one reference shows
 * up for every other holder of the same object.
 */
package com.quasania.myworldcup2014;

import com.quasania.ui.MatchData;
import com.quasania.ui.MatchEntry;
import com.quasania.util.DateFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * There is no instance state, so callers use only the static fields. The first access to any of
 * them initializes all of them, which includes running every createDate call below.
 */
public class AppSettings {

    /**
     * This is public and non-final, so any code can flip it at runtime. Each createDate below runs
     * once, during class initialization, so changing this later does not make those calls run
     * again.
     */
    public static boolean useLocalTime = false;

    /**
     * This is reassignable like the other settings, and code that reads it sees whatever value was
     * stored here last.
     */
    public static String apiKey = "YOUR_API_KEY";

    /**
     * Address of the scores server; every request URL starts from it.
     */
    public static String scoresUrl = "http://scores.example/wc-api.php";

    /**
     * Each code is a lowercase group letter followed by a digit from 1 to 4, and the letter
     * matches the group string of the fixtures the team plays in: brazil is a1 and appears only in
     * Group A matches. The digits do not follow declaration order, since cameroon (a4) sits next
     * to brazil, so read a team's slot from its code rather than from field order.
     */
    public static MatchEntry brazil = new MatchEntry("Brazil", "a1", R.drawable.brazil);
    public static MatchEntry cameroon = new MatchEntry("Cameroon", "a4", R.drawable.cameroon);

    public static MatchEntry croatia = new MatchEntry("Croatia", "a2", R.drawable.croatia);
    public static MatchEntry mexico = new MatchEntry("Mexico", "a3", R.drawable.mexico);

    public static MatchEntry australia = new MatchEntry("Australia", "b4", R.drawable.australia);
    public static MatchEntry chile = new MatchEntry("Chile", "b3", R.drawable.chile);

    public static MatchEntry netherlands = new MatchEntry("Netherlands", "b2", R.drawable.netherlands);
    public static MatchEntry spain = new MatchEntry("Spain", "b1", R.drawable.spain);

    /**
     * The display name passed to MatchEntry differs from the field name here, as it also does for
     * southKorea; only the string argument reaches MatchEntry.
     */
    public static MatchEntry ivoryCoast = new MatchEntry("Côte d'Ivoire", "c3", R.drawable.ivory_coast);
    public static MatchEntry colombia = new MatchEntry("Colombia", "c1", R.drawable.colombia);

    public static MatchEntry japan = new MatchEntry("Japan", "c4", R.drawable.japan);
    public static MatchEntry greece = new MatchEntry("Greece", "c2", R.drawable.greece);

    public static MatchEntry uruguay = new MatchEntry("Uruguay", "d1", R.drawable.uruguay);
    public static MatchEntry costaRica = new MatchEntry("Costa Rica", "d2", R.drawable.costa_rica);

    public static MatchEntry england = new MatchEntry("England", "d3", R.drawable.england);
    public static MatchEntry italy = new MatchEntry("Italy", "d4", R.drawable.italy);

    public static MatchEntry switzerland = new MatchEntry("Switzerland", "e1", R.drawable.switzerland);
    public static MatchEntry ecuador = new MatchEntry("Ecuador", "e2", R.drawable.ecuador);

    public static MatchEntry france = new MatchEntry("France", "e3", R.drawable.france);
    public static MatchEntry honduras = new MatchEntry("Honduras", "e4", R.drawable.honduras);

    public static MatchEntry argentina = new MatchEntry("Argentina", "f1", R.drawable.argentina);
    public static MatchEntry bosniaHerzegovina = new MatchEntry("Bosnia and Herzegovina", "f2", R.drawable.bosnia_herzegovina);

    public static MatchEntry iran = new MatchEntry("Iran", "f3", R.drawable.iran);
    public static MatchEntry nigeria = new MatchEntry("Nigeria", "f4", R.drawable.nigeria);

    public static MatchEntry germany = new MatchEntry("Germany", "g1", R.drawable.germany);
    public static MatchEntry portugal = new MatchEntry("Portugal", "g2", R.drawable.portugal);

    public static MatchEntry ghana = new MatchEntry("Ghana", "g3", R.drawable.ghana);
    public static MatchEntry usa = new MatchEntry("USA", "g4", R.drawable.usa);

    public static MatchEntry belgium = new MatchEntry("Belgium", "h1", R.drawable.belgium);
    public static MatchEntry algeria = new MatchEntry("Algeria", "h2", R.drawable.algeria);

    public static MatchEntry russia = new MatchEntry("Russia", "h3", R.drawable.russia);
    /**
     * This is the last of the 32 team entries: eight groups of four, with each letter from a to h
     * used exactly four times.
     */
    public static MatchEntry southKorea = new MatchEntry("Korea Republic", "h4", R.drawable.south_korea);

    // Built after the teams above so it can refer to them
    public static HashMap teamIndex = new TeamCodeMap();

    /**
     * Group fixtures pass the same MatchEntry objects declared above, so one team object is shared
     * by all of its group matches. For example, brazil is the first team of match1 and match16 and
     * the second team of match35, so a change to that entry is visible through all three.
     */
    public static MatchData match1 = new MatchData(1, brazil, croatia, "Group A", DateFormatter.createDate(2014, 6, 12, 17, 0, 0), "Arena Corinthians");
    /**
     * The number passed first equals the digit in the field name, and matches lists the fields in
     * that order, so the fixture numbered n ends up at index n - 1.
     */
    public static MatchData match2 = new MatchData(2, mexico, cameroon, "Group A", DateFormatter.createDate(2014, 6, 13, 13, 0, 0), "Estadio das Dunas");

    public static MatchData match3 = new MatchData(3, spain, netherlands, "Group B", DateFormatter.createDate(2014, 6, 13, 16, 0, 0), "Arena Fonte Nova");
    public static MatchData match4 = new MatchData(4, chile, australia, "Group B", DateFormatter.createDate(2014, 6, 13, 18, 0, 0), "Arena Pantanal");

    public static MatchData match5 = new MatchData(5, colombia, greece, "Group C", DateFormatter.createDate(2014, 6, 14, 13, 0, 0), "Estadio Mineirao");
    public static MatchData match6 = new MatchData(6, uruguay, costaRica, "Group D", DateFormatter.createDate(2014, 6, 14, 16, 0, 0), "Estadio Castelao");

    public static MatchData match7 = new MatchData(7, england, italy, "Group D", DateFormatter.createDate(2014, 6, 14, 18, 0, 0), "Arena Amazonia");
    public static MatchData match8 = new MatchData(8, ivoryCoast, japan, "Group C", DateFormatter.createDate(2014, 6, 14, 22, 0, 0), "Arena Pernambuco");

    public static MatchData match9 = new MatchData(9, switzerland, ecuador, "Group E", DateFormatter.createDate(2014, 6, 15, 13, 0, 0), "Estadio Nacional");
    public static MatchData match10 = new MatchData(10, france, honduras, "Group E", DateFormatter.createDate(2014, 6, 15, 16, 0, 0), "Estadio Beira-Rio");

    /**
     * Venue names are plain strings repeated in each fixture, not shared constants. Renaming a
     * venue means editing every fixture that uses it; this one appears in seven (11, 19, 30, 44,
     * 50, 57 and 64).
     */
    public static MatchData match11 = new MatchData(11, argentina, bosniaHerzegovina, "Group F", DateFormatter.createDate(2014, 6, 15, 19, 0, 0), "Maracanã - Estádio Jornalista Mário Filho");
    public static MatchData match12 = new MatchData(12, germany, portugal, "Group G", DateFormatter.createDate(2014, 6, 16, 13, 0, 0), "Arena Fonte Nova");

    public static MatchData match13 = new MatchData(13, iran, nigeria, "Group F", DateFormatter.createDate(2014, 6, 16, 16, 0, 0), "Arena da Baixada");
    public static MatchData match14 = new MatchData(14, ghana, usa, "Group G", DateFormatter.createDate(2014, 6, 16, 19, 0, 0), "Estadio das Dunas");

    public static MatchData match15 = new MatchData(15, belgium, algeria, "Group H", DateFormatter.createDate(2014, 6, 17, 13, 0, 0), "Estadio Mineirao");
    /**
     * This is brazil's second group fixture and reuses the same object as match1, so any state
     * held on the brazil entry is the same in both.
     */
    public static MatchData match16 = new MatchData(16, brazil, mexico, "Group A", DateFormatter.createDate(2014, 6, 17, 16, 0, 0), "Estadio Castelao");

    public static MatchData match17 = new MatchData(17, russia, southKorea, "Group H", DateFormatter.createDate(2014, 6, 17, 18, 0, 0), "Arena Pantanal");
    public static MatchData match18 = new MatchData(18, australia, netherlands, "Group B", DateFormatter.createDate(2014, 6, 18, 13, 0, 0), "Estadio Beira-Rio");

    public static MatchData match19 = new MatchData(19, spain, chile, "Group B", DateFormatter.createDate(2014, 6, 18, 16, 0, 0), "Maracanã - Estádio Jornalista Mário Filho");
    public static MatchData match20 = new MatchData(20, cameroon, croatia, "Group A", DateFormatter.createDate(2014, 6, 18, 18, 0, 0), "Arena Amazonia");

    public static MatchData match21 = new MatchData(21, colombia, ivoryCoast, "Group C", DateFormatter.createDate(2014, 6, 19, 13, 0, 0), "Estadio Nacional");
    public static MatchData match22 = new MatchData(22, uruguay, england, "Group D", DateFormatter.createDate(2014, 6, 19, 16, 0, 0), "Arena Corinthians");

    public static MatchData match23 = new MatchData(23, japan, greece, "Group C", DateFormatter.createDate(2014, 6, 19, 19, 0, 0), "Estadio das Dunas");
    public static MatchData match24 = new MatchData(24, italy, costaRica, "Group D", DateFormatter.createDate(2014, 6, 20, 13, 0, 0), "Arena Pernambuco");

    public static MatchData match25 = new MatchData(25, switzerland, france, "Group E", DateFormatter.createDate(2014, 6, 20, 16, 0, 0), "Arena Fonte Nova");
    public static MatchData match26 = new MatchData(26, honduras, ecuador, "Group E", DateFormatter.createDate(2014, 6, 20, 19, 0, 0), "Arena da Baixada");

    public static MatchData match27 = new MatchData(27, argentina, iran, "Group F", DateFormatter.createDate(2014, 6, 21, 13, 0, 0), "Estadio Mineirao");
    public static MatchData match28 = new MatchData(28, germany, ghana, "Group G", DateFormatter.createDate(2014, 6, 21, 16, 0, 0), "Estadio Castelao");

    public static MatchData match29 = new MatchData(29, nigeria, bosniaHerzegovina, "Group F", DateFormatter.createDate(2014, 6, 21, 18, 0, 0), "Arena Pantanal");
    public static MatchData match30 = new MatchData(30, belgium, russia, "Group H", DateFormatter.createDate(2014, 6, 22, 13, 0, 0), "Maracanã - Estádio Jornalista Mário Filho");

    public static MatchData match31 = new MatchData(31, southKorea, algeria, "Group H", DateFormatter.createDate(2014, 6, 22, 16, 0, 0), "Estadio Beira-Rio");
    public static MatchData match32 = new MatchData(32, usa, portugal, "Group G", DateFormatter.createDate(2014, 6, 22, 18, 0, 0), "Arena Amazonia");

    public static MatchData match33 = new MatchData(33, netherlands, chile, "Group B", DateFormatter.createDate(2014, 6, 23, 13, 0, 0), "Arena Corinthians");
    /**
     * Fixtures 33 and 34 pass identical kickoff arguments, as do pairs such as 35/36, 41/42 and
     * 47/48. Code that orders fixtures by kickoff alone will see ties here and needs something
     * else, such as the match number, to fix their relative order.
     */
    public static MatchData match34 = new MatchData(34, australia, spain, "Group B", DateFormatter.createDate(2014, 6, 23, 13, 0, 0), "Arena da Baixada");

    public static MatchData match35 = new MatchData(35, cameroon, brazil, "Group A", DateFormatter.createDate(2014, 6, 23, 17, 0, 0), "Estadio Nacional");
    public static MatchData match36 = new MatchData(36, croatia, mexico, "Group A", DateFormatter.createDate(2014, 6, 23, 17, 0, 0), "Arena Pernambuco");

    public static MatchData match37 = new MatchData(37, italy, uruguay, "Group D", DateFormatter.createDate(2014, 6, 24, 13, 0, 0), "Estadio das Dunas");
    public static MatchData match38 = new MatchData(38, costaRica, england, "Group D", DateFormatter.createDate(2014, 6, 24, 13, 0, 0), "Estadio Mineirao");

    public static MatchData match39 = new MatchData(39, japan, colombia, "Group C", DateFormatter.createDate(2014, 6, 24, 16, 0, 0), "Arena Pantanal");
    public static MatchData match40 = new MatchData(40, greece, ivoryCoast, "Group C", DateFormatter.createDate(2014, 6, 24, 17, 0, 0), "Estadio Castelao");

    public static MatchData match41 = new MatchData(41, nigeria, argentina, "Group F", DateFormatter.createDate(2014, 6, 25, 13, 0, 0), "Estadio Beira-Rio");
    public static MatchData match42 = new MatchData(42, bosniaHerzegovina, iran, "Group F", DateFormatter.createDate(2014, 6, 25, 13, 0, 0), "Arena Fonte Nova");

    public static MatchData match43 = new MatchData(43, honduras, switzerland, "Group E", DateFormatter.createDate(2014, 6, 25, 16, 0, 0), "Arena Amazonia");
    public static MatchData match44 = new MatchData(44, ecuador, france, "Group E", DateFormatter.createDate(2014, 6, 25, 17, 0, 0), "Maracanã - Estádio Jornalista Mário Filho");

    public static MatchData match45 = new MatchData(45, portugal, ghana, "Group G", DateFormatter.createDate(2014, 6, 26, 13, 0, 0), "Estadio Nacional");
    public static MatchData match46 = new MatchData(46, usa, germany, "Group G", DateFormatter.createDate(2014, 6, 26, 13, 0, 0), "Arena Pernambuco");

    public static MatchData match47 = new MatchData(47, southKorea, belgium, "Group H", DateFormatter.createDate(2014, 6, 26, 17, 0, 0), "Arena Corinthians");
    /**
     * This is the last group-stage fixture: each group of four plays six games, and eight groups
     * times six gives the 48 fixtures numbered 1 to 48.
     */
    public static MatchData match48 = new MatchData(48, algeria, russia, "Group H", DateFormatter.createDate(2014, 6, 26, 17, 0, 0), "Arena da Baixada");

    // Knockout stage: teams are not yet known
    public static MatchData match49 = new MatchData(49, new MatchEntry(), new MatchEntry(), "", DateFormatter.createDate(2014, 6, 28, 13, 0, 0), "Estadio Mineirao");
    /**
     * Each knockout fixture gets its own pair of new MatchEntry objects, shared with no other
     * fixture and with none of the team fields above, so filling in one slot leaves every other
     * match unchanged. The group string is empty instead of a group name, so code that displays or
     * filters by group sees "" for these fixtures.
     */
    public static MatchData match50 = new MatchData(50, new MatchEntry(), new MatchEntry(), "", DateFormatter.createDate(2014, 6, 28, 17, 0, 0), "Maracanã - Estádio Jornalista Mário Filho");

    public static MatchData match51 = new MatchData(51, new MatchEntry(), new MatchEntry(), "", DateFormatter.createDate(2014, 6, 29, 13, 0, 0), "Estadio Castelao");
    public static MatchData match52 = new MatchData(52, new MatchEntry(), new MatchEntry(), "", DateFormatter.createDate(2014, 6, 29, 17, 0, 0), "Arena Pernambuco");

    public static MatchData match53 = new MatchData(53, new MatchEntry(), new MatchEntry(), "", DateFormatter.createDate(2014, 6, 30, 13, 0, 0), "Estadio Nacional");
    public static MatchData match54 = new MatchData(54, new MatchEntry(), new MatchEntry(), "", DateFormatter.createDate(2014, 6, 30, 17, 0, 0), "Estadio Beira-Rio");

    public static MatchData match55 = new MatchData(55, new MatchEntry(), new MatchEntry(), "", DateFormatter.createDate(2014, 7, 1, 13, 0, 0), "Arena Corinthians");
    public static MatchData match56 = new MatchData(56, new MatchEntry(), new MatchEntry(), "", DateFormatter.createDate(2014, 7, 1, 17, 0, 0), "Arena Fonte Nova");

    /**
     * Match numbers keep counting from the group stage and never restart, so 57 is this fixture's
     * overall number and its index in matches is 56.
     */
    public static MatchData match57 = new MatchData(57, new MatchEntry(), new MatchEntry(), "", DateFormatter.createDate(2014, 7, 4, 13, 0, 0), "Maracanã - Estádio Jornalista Mário Filho");
    public static MatchData match58 = new MatchData(58, new MatchEntry(), new MatchEntry(), "", DateFormatter.createDate(2014, 7, 4, 17, 0, 0), "Estadio Castelao");

    public static MatchData match59 = new MatchData(59, new MatchEntry(), new MatchEntry(), "", DateFormatter.createDate(2014, 7, 5, 13, 0, 0), "Estadio Nacional");
    public static MatchData match60 = new MatchData(60, new MatchEntry(), new MatchEntry(), "", DateFormatter.createDate(2014, 7, 5, 17, 0, 0), "Arena Fonte Nova");

    /**
     * Fixtures 61 to 64 each fall on a different day, so unlike the paired fixtures earlier, none
     * of them shares its kickoff arguments with another.
     */
    public static MatchData match61 = new MatchData(61, new MatchEntry(), new MatchEntry(), "", DateFormatter.createDate(2014, 7, 8, 17, 0, 0), "Estadio Mineirao");
    public static MatchData match62 = new MatchData(62, new MatchEntry(), new MatchEntry(), "", DateFormatter.createDate(2014, 7, 9, 17, 0, 0), "Arena Corinthians");

    public static MatchData match63 = new MatchData(63, new MatchEntry(), new MatchEntry(), "", DateFormatter.createDate(2014, 7, 12, 17, 0, 0), "Estadio Nacional");
    /**
     * Sixty-four is both the highest match number and the number of entries placed in matches, so
     * matches.size() equals the last match number as long as nothing is added or removed.
     */
    public static MatchData match64 = new MatchData(64, new MatchEntry(), new MatchEntry(), "", DateFormatter.createDate(2014, 7, 13, 16, 0, 0), "Maracanã - Estádio Jornalista Mário Filho");

    /**
     * Wrapping Arrays.asList in a new ArrayList gives a list that can grow or shrink, while the
     * match fields still point at the same MatchData objects. Adding or removing items leaves
     * those fields unchanged, but a change to a MatchData through either route shows in both. This
     * must stay after match64, because a field read before its own initializer has run is still
     * null. Since it is a raw ArrayList, get returns Object and callers must cast; for example,
     * matches.get(0) is match1 and matches.get(48) is match49, the first knockout fixture.
     */
    public static ArrayList matches = new ArrayList<>(Arrays.asList(match1, match2, match3, match4,
            match5, match6, match7, match8, match9, match10,
            match11, match12, match13, match14, match15,
            match16, match17, match18, match19, match20,
            match21, match22, match23, match24, match25,
            match26, match27, match28, match29, match30,
            match31, match32, match33, match34, match35,
            match36, match37, match38, match39, match40,
            match41, match42, match43, match44, match45,
            match46, match47, match48, match49, match50,
            match51, match52, match53, match54, match55,
            match56, match57, match58, match59, match60,
            match61, match62, match63, match64));
}
