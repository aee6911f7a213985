/*
 * Lists Manual items as rows with a gavel icon drawn from an icon font and the item's description,
 * with alternating background colors. getView inflates a new row on each call and sets the icon
 * glyph, color and typeface. It then writes the description and tags the row with its Manual.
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

/**
 * Adapter para listagem de Termos de Servico
 */
public class TermosServicoListAdapter extends BaseAdapter {




    private List<Manual> mTermosServicoList;
    private Context                  mContext;


    public TermosServicoListAdapter(Context mContext, List<Manual> mTermosServicoList) {

        this.mContext = mContext;
        this.mTermosServicoList = mTermosServicoList;
    }

    @Override
    public int getCount() {
        return mTermosServicoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mTermosServicoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate( mContext, R.layout.item_manuais_lista, null );

        TextView      imagem;
        TextView      descricao;
        LinearLayout  fundo_item;

        imagem = (TextView)     view.findViewById(R.id.imagem);
        descricao = (TextView)     view.findViewById(R.id.descricao);
        fundo_item = (LinearLayout) view.findViewById(R.id.fundo_item);

        // The icon is a text glyph: the fa_gavel string shows as the icon only once the
        // FontAwesome typeface is set on the view below.
        Typeface font = Typefaces.get(mContext, "FontAwesome.otf");

        imagem.setText( mContext.getResources().getString( R.string.fa_gavel  ) );
        imagem.setTextColor(mContext.getResources().getColor(R.color.laranja_aplicativo));


        imagem.setTypeface(font);


        // String.valueOf accepts whatever type getDescricao returns; a null reference becomes the
        // text "null".
        descricao.setText(String.valueOf(mTermosServicoList.get( position ).getDescricao()));



        // Zebrado
        if (position % 2 == 0) {
            fundo_item.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
        } else {
            fundo_item.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
        }



        view.setTag( mTermosServicoList.get(position) );

        return view;
    }
}
