/*
 * Maps a card number's first digit to a brand name: 5 gives "master", 4 gives "visa", and any
 * other digit gives an empty string.
 */
package com.calmelin.aplicativoandroid.util;

public class CreditCardUtils{
    public static String retunCardBrand(String cardNumber){

        String cardBrand = "";

        // An empty cardNumber makes substring throw, and a non-digit first character makes
        // Integer.valueOf throw NumberFormatException.
        String firstNumber = cardNumber.substring(0, 1);
        Integer cardFirstDigit = Integer.valueOf(firstNumber);

        switch(cardFirstDigit){
            case 5:
                cardBrand = "master";
                break;
            case 4:
                cardBrand = "visa";
                break;
            default:
                cardBrand = "";
        }

        return cardBrand;
    }
}
