/*
 * Renders a list of CartaoDeCredito entries as payment-method rows for an Android list view. The
 * adapter keeps the caller's list and answers count, item and id queries straight from it. getView
 * builds each row: it picks a brand icon, color and label from the card's brand name, shows the
 * card's final digits and alternates two background colors by row index.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.util.Typefaces;

import java.util.List;

public class MeioDePagamentoListAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and resolve strings and colors; held for the adapter's whole lifetime.
     */
    private Context mContext;
    /**
     * The caller's list is kept by reference, so later changes to it appear in getCount and
     * getView on the next refresh; it must not be null.
     */
    private List<CartaoDeCredito> mCartoesList;



    public MeioDePagamentoListAdapter(Context mContext, List<CartaoDeCredito> mCartoesList) {
        this.mContext = mContext;
        this.mCartoesList = mCartoesList;

    }

    @Override
    public int getCount() {
        return mCartoesList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCartoesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so an id follows the position, not the card, when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row with no parent is inflated on every call; the view passed in for reuse is not
        // read.
        View v = View.inflate(mContext, R.layout.item_loja_pagamento, null);




        String bandeiraMasterCard = "";

        TextView imgBandeiraCartao  = (TextView) v.findViewById(R.id.imgBandeiraCartao);
        TextView nomeBandeiraCartao = (TextView) v.findViewById(R.id.nomeBandeiraCartao);
        TextView finalCartao        = (TextView) v.findViewById(R.id.finalCartao);
        LinearLayout layoutFundo    = (LinearLayout) v.findViewById(R.id.layout_item_pagamento);

        // The icon TextView draws glyphs from this font, so the strings set on it below are glyph
        // resources rather than readable words.
        Typeface myIcon = Typefaces.get(mContext, "FontAwesome.otf");
        imgBandeiraCartao.setTypeface(myIcon);

        // The brand name must be non-null, since compareToIgnoreCase is called on it. Matching is
        // whole-string and case-insensitive: "MASTER", "mastercard" and "Visa" match, while "Visa
        // Electron" or "Master Card" fall to the default branch.
        bandeiraMasterCard = mCartoesList.get(position).getNomeBandeira();
        boolean isMasterCard = false;
        if(bandeiraMasterCard.compareToIgnoreCase("MasterCard")==0 || bandeiraMasterCard.compareToIgnoreCase("Master")==0)
            isMasterCard = true;

        boolean isVisa = false;
        if(bandeiraMasterCard.compareToIgnoreCase("Visa")==0)
            isVisa = true;


        if(isMasterCard)
        {
            imgBandeiraCartao.setText(mContext.getResources().getString(R.string.fa_cc_mastercard));
            imgBandeiraCartao.setTextColor(mContext.getResources().getColor(R.color.vermelho_mastercard));
        }
        else if(isVisa)
        {
            imgBandeiraCartao.setText(mContext.getResources().getString(R.string.fa_cc_visa));
            imgBandeiraCartao.setTextColor(mContext.getResources().getColor(R.color.azul_visa));
        }
        else
        {
            // Any other brand, including an empty name, gets a barcode glyph in black.
            imgBandeiraCartao.setText(mContext.getResources().getString(R.string.fa_barcode));
            imgBandeiraCartao.setTextColor(mContext.getResources().getColor(android.R.color.black));
        }

        // Recognised brands show the name exactly as stored (for example "master"), not a
        // normalised spelling; every other brand shows an empty label.
        if(isMasterCard)
            nomeBandeiraCartao.setText(mCartoesList.get(position).getNomeBandeira());
        else if(isVisa)
            nomeBandeiraCartao.setText(mCartoesList.get(position).getNomeBandeira());
        else
            nomeBandeiraCartao.setText("");


        finalCartao.setText(mCartoesList.get(position).getNumerofinalcartao());

        // The tag carries the card itself, so code holding only the row view can get back the
        // CartaoDeCredito it shows.
        v.setTag(mCartoesList.get(position));

        // Even positions (0, 2, 4) use zebrado_par and odd ones use zebrado_impar; all four views
        // are painted so the row reads as one band.
        if((position%2==0))
        {
            imgBandeiraCartao.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
            nomeBandeiraCartao.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
            finalCartao.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
            layoutFundo.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
        }
        else
        {
            imgBandeiraCartao.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
            nomeBandeiraCartao.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
            finalCartao.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
            layoutFundo.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
        }


        return v;

    }

}
