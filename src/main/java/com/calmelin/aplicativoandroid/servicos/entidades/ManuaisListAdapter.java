/*
 * Feeds a ListView with one row per Manual. A TextView shows a FontAwesome glyph and colour chosen
 * by the manual's type code, next to the description, and rows alternate background colours. Each
 * getView call inflates a new row and tags it with its Manual. The constructor's list is kept by
 * reference and drives count, order and ids.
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

public class ManuaisListAdapter extends BaseAdapter {
    private Context mContext;
    private List<Manual> mManualList;

    public ManuaisListAdapter(Context context, List<Manual> manualList) {
        mContext = context;
        mManualList = manualList;
    }

    @Override
    public int getCount() {
        // A null list throws NullPointerException here.
        return mManualList.size();
    }

    @Override
    public Object getItem(int position) {
        return mManualList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each call inflates a new row.
        View rowView = View.inflate(mContext, R.layout.item_manuais_lista, null);


        TextView imagem = (TextView) rowView.findViewById(R.id.imagem);
        TextView descricao = (TextView) rowView.findViewById(R.id.descricao);
        LinearLayout fundo_item = (LinearLayout) rowView.findViewById(R.id.fundo_item);

        // The icon font is looked up through Typefaces on every call, but only the known-type
        // branches apply it.
        Typeface font = Typefaces.get(mContext, "FontAwesome.otf");

        // Types 1, 2 and 3 get the book, briefcase and video camera glyphs in
        // azul_claro_aplicativo, laranja_aplicativo and cinza_icone_bullet.
        switch (mManualList.get(position).getId_tipo_manual()) {
            case 1:
                imagem.setText(mContext.getResources().getString(R.string.fa_book));
                imagem.setTextColor(mContext.getResources().getColor(R.color.azul_claro_aplicativo));
                imagem.setTypeface(font);
                break;
            case 2:
                imagem.setText(mContext.getResources().getString(R.string.fa_briefcase));
                imagem.setTextColor(mContext.getResources().getColor(R.color.laranja_aplicativo));
                imagem.setTypeface(font);
                break;
            case 3:
                imagem.setText(mContext.getResources().getString(R.string.fa_video_camera));
                imagem.setTextColor(mContext.getResources().getColor(R.color.cinza_icone_bullet));
                imagem.setTypeface(font);
                break;
            default:
                // Any other type shows a plain "?" in the layout's own font and colour, since
                // neither is changed here.
                imagem.setText("?");
        }

        descricao.setText(String.valueOf(mManualList.get(position).getDescricao()));

        // Only the fundo_item container is striped here, not the individual text views.
        if (position % 2 == 0) {
            fundo_item.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
        } else {
            fundo_item.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
        }
        // Note que alteramos a tag do objeto rowView,
        // Para que ela aponte para o manual desta linha
        rowView.setTag(mManualList.get(position));

        return rowView;
    }

}
