/*
 * Feeds a list view with one row per ItemCalendario, keeping the caller's list by reference so
 * later edits to it appear on the next redraw. getCount and getItem read that list, getItemId
 * returns the position, and getView builds each row: the fixed text "Bloqueado pelo Franqueado"
 * for DiaBloqueadoFranqueado entries, otherwise the order number with its time range, on
 * alternating backgrounds.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.entidades.ItemCalendario;
import com.calmelin.aplicativoandroid.entidades.TipoDataCalendario;

import java.util.List;

public class CalendarioEventosListAdapter extends BaseAdapter {

    // Todos os eventos
    private List<ItemCalendario> mEventosCalendarioList;
    private Context mContext;

    public CalendarioEventosListAdapter(Context context,
                                   List<ItemCalendario> eventosCalendarioList) {
        mContext = context;
        mEventosCalendarioList = eventosCalendarioList;
    }

    @Override
    public int getCount() {
        return mEventosCalendarioList.size();
    }

    @Override
    public Object getItem(int position) {
        return mEventosCalendarioList.get(position);
    }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ItemCalendario itemCalendario = (ItemCalendario) mEventosCalendarioList.get(position);

        // A new row is inflated on every call and convertView is ignored, so nothing from a
        // recycled row carries over.
        View view = View.inflate(mContext, R.layout.item_evento_agenda, null);
        TextView evento = (TextView) view.findViewById(android.R.id.text1);
        evento.setTextColor(Color.BLACK);
        if (itemCalendario.getTipoDataCalendario() == TipoDataCalendario.DiaBloqueadoFranqueado) {
            evento.setText("Bloqueado pelo Franqueado");
        } else {
            // %06d pads the id to six digits and 2$/3$ pick the second and third arguments;
            // id_orcamento 42 with inicio 08:00 and fim 10:00 gives "Pedido #000042 - de 08:00 às
            // 10:00".
            evento.setText(String.format("Pedido #%06d - de %2$s às %3$s", itemCalendario.getId_orcamento(),
                    itemCalendario.getInicio(),
                    itemCalendario.getFim()));
        }
        // Even positions get zebrado_par and odd ones get zebrado_impar, so rows 0, 2 and 4 share
        // one shade.
        evento.setBackgroundColor(mContext.getResources().getColor(
                position % 2 == 0 ? R.color.zebrado_par : R.color.zebrado_impar));
        return view;
    }
}
