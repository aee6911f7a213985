/*
 * Converts between Date and several fixed string layouts using SimpleDateFormat instances held in
 * static fields and shared by all calls. Parsing methods log the failure through Registro and
 * return null instead of throwing. Formatting methods pass their Date straight to the formatter.
 * Every formatter uses the default locale and time zone in effect when it was constructed.
 */
package com.calmelin.aplicativoandroid.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Data {

    /**
     * Parses the space-separated pattern; text with a 'T' between date and time returns null here
     * and is read by dataJsonStringComTParaDate instead.
     */
    public static Date dataJsonStringParaDate(String dataString)  {
        Date date;
        try {
            date = simpleDateFormatJsonString.parse(dataString);
        } catch (Exception ex) {
            Registro.registraExcecao(TAG, "Falha processando data", ex);
            date = null;
        }
        return date;
    }

    public static Date dataJsonStringComTParaDate(String dataString) {
        Date date;
        try {
            date = simpleDateFormatJsonStringComT.parse(dataString);
        } catch (Exception ex) {
            Registro.registraExcecao(TAG, "Falha processando data", ex);
            date = null;
        }
        return date;
    }

    /**
     * Month names come from the default locale, so the output text varies with the device
     * language.
     */
    public static String dateParaStringMesAno(Date dataDate)  {
        return simpleDateFormatMesAnoString.format(dataDate);
    }

    public static String dateParaStringDiaMes(Date dataDate)  {
        return simpleDateFormatDiaMesString.format(dataDate);
    }

    /**
     * A string counts as valid when it parses. The formatter is lenient by default, so
     * out-of-range fields such as day 31 in a 30-day month roll over into the next month instead
     * of failing.
     */
    public static boolean dataValidaDD_MM_AAAA(String dataString) {
        return dateStringDD_MM_AAAAParaDate(dataString) != null;
    }

    public static Date dateStringDD_MM_AAAAParaDate(String dataString) {
        Date date;
        try {
            date = simpleDateFormatDD_MM_AAAA.parse(dataString);
        } catch (Exception ex) {
            Registro.registraExcecao(TAG, "Falha processando data", ex);
            date = null;
        }
        return date;
    }

    public static String dateParaStringDD_MM_AAAA(Date dataDate)  {
        return simpleDateFormatDD_MM_AAAA.format(dataDate);
    }


    public static String dateParaStringAAAAMMDDHHMMSS(Date hora) {
        return simpleDateFormatAAAAMMDDHHMMSS.format(hora);
    }

    public static Date dataStringAAAAMMDDHHMMSSparaDate(String hora) {
        Date date;
        try {
            date = simpleDateFormatAAAAMMDDHHMMSS.parse(hora);
        } catch (Exception ex) {
            Registro.registraExcecao(TAG, "Falha processando data", ex);
            date = null;
        }
        return date;
    }

    public static String dateParaStringAAAAMMDD(Date time) {
        return simpleDateFormatAAAAMMDD.format(time);
    }

    /**
     * Only ParseException is caught here, so a null argument propagates as NullPointerException
     * instead of returning null.
     */
    public static Date dataStringAAAAMMDDParaDate(String data) {
        Date date;
        try {
            date = simpleDateFormatAAAAMMDD.parse(data);
        } catch (ParseException pex) {
            Registro.registraExcecao(TAG, "Falha processando data", pex);
            date = null;
        }
        return date;
    }

    /**
     * Produces 24-hour hours and minutes, for example 14:05.
     */
    public static String dateParaHHMM(Date data) {
        return simpleDateFormatHHMM.format(data);
    }

    private static final String TAG = "Data";
    /**
     * The fields sit after the methods in the source, but static initialization finishes before
     * any static method runs, so each formatter is ready on first call.
     */
    static SimpleDateFormat simpleDateFormatJsonString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    static SimpleDateFormat simpleDateFormatMesAnoString = new SimpleDateFormat("MMM/yyyy");
    static SimpleDateFormat simpleDateFormatDiaMesString = new SimpleDateFormat("dd/MMM");
    static SimpleDateFormat simpleDateFormatDD_MM_AAAA = new SimpleDateFormat("dd/MM/yyyy");
    static SimpleDateFormat simpleDateFormatAAAAMMDDHHMMSS = new SimpleDateFormat("yyyyMMddHHmmss");
    static SimpleDateFormat simpleDateFormatAAAAMMDD = new SimpleDateFormat("yyyyMMdd");
    static SimpleDateFormat simpleDateFormatHHMM = new SimpleDateFormat("HH:mm");
    static SimpleDateFormat simpleDateFormatJsonStringComT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
}
