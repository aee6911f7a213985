/*
 * Lists budget summaries (OrcamentoDetalhe) as rows showing date, zero-padded number and value,
 * with alternating background colors by row index; the adapter reads straight from the caller's
 * list.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;

import java.util.List;

public class OrcamentoListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The caller's list is kept by reference, so its later changes appear on the next refresh; it
     * must not be null.
     */
    private List<OrcamentoDetalhe> mOrcamentoList;




    public OrcamentoListAdapter(Context mContext, List<OrcamentoDetalhe> mOrcamentoList) {
        this.mContext = mContext;
        this.mOrcamentoList = mOrcamentoList;


    }

    @Override
    public int getCount() {
        return mOrcamentoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mOrcamentoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the id, so ids do not stay with an entry when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is not read.
        View v = View.inflate(mContext, R.layout.item_orcamento_lista, null);

        TextView dataOrcamento  = (TextView) v.findViewById(R.id.dataOrcamento);
        TextView numOrcamento   = (TextView) v.findViewById(R.id.numOrcamento);
        TextView valorOrcamento = (TextView) v.findViewById(R.id.valorOrcamento);
        LinearLayout fundo_item = (LinearLayout) v.findViewById(R.id.fundo_item);


        dataOrcamento.setText(String.valueOf(mOrcamentoList.get(position).getDataExibicao()));
        // The id is zero-padded to six digits after a '#': id 42 gives "#000042", while 1234567
        // prints in full as "#1234567".
        numOrcamento.setText(String.format("#%06d",mOrcamentoList.get(position).getId()));
        valorOrcamento.setText(String.valueOf(mOrcamentoList.get(position).getValor()));

        mOrcamentoList.get(position).getStatus();

        // Even positions get zebrado_par and odd ones get zebrado_impar, the same banding as the
        // payment-method list.
        if((position%2==0))
        {
            dataOrcamento.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
            numOrcamento.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
            valorOrcamento.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
            fundo_item.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
        }
        else
        {
            dataOrcamento.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
            numOrcamento.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
            valorOrcamento.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
            fundo_item.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
        }


        // The tag holds the OrcamentoDetalhe, so code holding only the row view can read back the
        // entry it shows.
        v.setTag(mOrcamentoList.get(position));

        return v;

    }

}
