/*
 * Supplies list rows for a list of CartaoDeCredito, one row per card in list order, with getItemId
 * equal to the position. getView inflates a new row each time and sets FontAwesome on the icon and
 * remove views. It picks the Mastercard or Visa glyph from nomeBandeira, shows the holder name and
 * the masked final digits, paints alternating backgrounds and tags the row with the card id. The
 * list is kept by reference, so the caller's later edits appear on the next redraw.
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

public class CartoesListAdapter extends BaseAdapter {

    // Todos os cartões da consulta
    private List<CartaoDeCredito> mCartoesList;
    private Context mContext;

    public CartoesListAdapter(Context context, List<CartaoDeCredito> cartoesList) {
        mContext = context;
        mCartoesList = cartoesList;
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
    public long getItemId(int position) { return position; }

    /**
     * convertView is ignored and a fresh row is inflated on every call, so no state from a
     * previously shown card can leak into this row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Layout do item
        View view = View.inflate(mContext, R.layout.item_loja_cartoes, null);

        // Elementos contidos no item
        TextView imgBandeiraCartao = (TextView)view.findViewById(R.id.imgBandeiraCartao); // Ícone da bandeira
        TextView nomeBandeiraCartao = (TextView)view.findViewById(R.id.nomeBandeiraCartao); // Nome do titular
        TextView finalCartao = (TextView)view.findViewById(R.id.finalCartao); // Final do cartão
        TextView editarCartao = (TextView)view.findViewById(R.id.editarCartao);
        LinearLayout linearLayout = (LinearLayout)view.findViewById(R.id.layout_item_loja_cartoes); // Linear Layout

        //Estiliza a fonte do Font Awesome
        Typeface font = Typefaces.get(mContext, "FontAwesome.otf");
        // Only the two icon views get the FontAwesome typeface, and it is set before their text;
        // nomeBandeiraCartao and finalCartao keep the layout's default font.
        imgBandeiraCartao.setTypeface(font);
        editarCartao.setTypeface(font);

        // Mostra a imagem relacionada à bandeira do cartão
        if (mCartoesList.get(position).getNomeBandeira().contains("master")) {
            // Reached only when nomeBandeira contains the lowercase "master", as in "mastercard".
            // "Mastercard" or "MASTER" fails this case-sensitive test and falls into the Visa
            // branch.
            imgBandeiraCartao.setText(R.string.fa_cc_mastercard);
            imgBandeiraCartao.setTextColor(mContext.getResources().getColor(R.color.vermelho_mastercard));
        }
        else {
            // Fallback for every other brand value, including an empty string, so any card not
            // matched above shows the Visa glyph and color.
            imgBandeiraCartao.setText(R.string.fa_cc_visa);
            imgBandeiraCartao.setTextColor(mContext.getResources().getColor(R.color.azul_visa));
        }

        // Mostra o nome do titular do cartão
        nomeBandeiraCartao.setText(mCartoesList.get(position).getNometitular());

        // Mostra o final do número do cartão
        finalCartao.setText("XXXX-" + mCartoesList.get(position).getNumerofinalcartao());

        // Ícone de remoção
        editarCartao.setText(R.string.fa_remove);

        // Se a posição é par
        if (position % 2 == 0) {
            // All five views get the same shade so the row reads as one band; position 0 gets
            // zebrado_par, position 1 gets zebrado_impar, and so on.
            imgBandeiraCartao.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
            nomeBandeiraCartao.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
            finalCartao.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
            editarCartao.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
        }
        // Se a posição é ímpar
        else {
            // Mirrors the even branch with zebrado_impar. Any view added to the layout needs its
            // color set in both branches.
            imgBandeiraCartao.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
            nomeBandeiraCartao.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
            finalCartao.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
            editarCartao.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
            linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
        }

        // Stores the card id, boxed as an Integer, on the row itself, so code holding the view can
        // read it back with getTag instead of mapping from the position.
        view.setTag((int)mCartoesList.get(position).getId());

        return view;
    }
}
