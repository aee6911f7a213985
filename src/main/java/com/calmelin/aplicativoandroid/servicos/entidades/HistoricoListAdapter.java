/*
 * Feeds a ListView with one row per OrcamentoDetalhe. Each row shows the date, a status letter
 * plus the zero-padded id, and the value. The rating area is visible only for status "3" or "4",
 * and backgrounds alternate by position. getView builds a new row on every call and tags it with
 * its item, and statusIdentificador maps the status code to the letter. The list from the
 * constructor is kept by reference, so its size and order drive the rows.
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

public class HistoricoListAdapter extends BaseAdapter {
    private Context mContext;
    private List<OrcamentoDetalhe> mOrcamentoList;

    public HistoricoListAdapter(Context context, List<OrcamentoDetalhe> orcamentoList) {
        mContext = context;
        mOrcamentoList = orcamentoList;
    }

    @Override
    public int getCount() {
        // The row count is the list size, so a null list throws NullPointerException.
        return mOrcamentoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mOrcamentoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new row.
        View rowView = View.inflate(mContext, R.layout.item_historico_orcamento_lista, null);

        OrcamentoDetalhe itemAtual = mOrcamentoList.get(position);

        TextView dataOrcamento = (TextView) rowView.findViewById(R.id.dataOrcamento);
        TextView numOrcamento = (TextView) rowView.findViewById(R.id.numOrcamento);
        TextView valorOrcamento = (TextView) rowView.findViewById(R.id.valorOrcamento);
        LinearLayout avaliacao = (LinearLayout) rowView.findViewById(R.id.avaliacao);
        LinearLayout fundo_item = (LinearLayout) rowView.findViewById(R.id.fundo_item);

        // The status is compared with equals here and in statusIdentificador, so a null status
        // throws when the row is built.
        String sStatusId = itemAtual.getStatus();

        String uma_letra = statusIdentificador(sStatusId);

        dataOrcamento.setText(String.valueOf(itemAtual.getDataExibicao()));
        // Status "2" with id 42 gives "A#000042", while an unknown status gives no letter, just
        // "#000042". Ids longer than six digits print whole.
        numOrcamento.setText(uma_letra + String.format("#%06d", itemAtual.getId()));
        // The value is shown as its plain String.valueOf text, without currency formatting.
        valorOrcamento.setText(String.valueOf(itemAtual.getValor()));

        // somente será visível se tiver status 3 ou 4, senão fica transparente
        boolean podeAvaliar = (sStatusId.equals("3") || sStatusId.equals("4"));
        // INVISIBLE keeps the area's space in the layout, so rows without a rating stay aligned
        // with rows that have one.
        avaliacao.setVisibility(podeAvaliar ? View.VISIBLE : View.INVISIBLE);

        // Even positions use zebrado_par and odd ones zebrado_impar, applied to every widget and
        // the row background alike.
        if (position % 2 == 0) {
            dataOrcamento.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
            numOrcamento.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
            valorOrcamento.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
            avaliacao.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
            fundo_item.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
        } else {
            dataOrcamento.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
            numOrcamento.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
            valorOrcamento.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
            avaliacao.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
            fundo_item.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
        }

        // Note que alteramos a tag do objeto rowView,
        // Para que ela aponte para o objeto "itemAtual"
        rowView.setTag(itemAtual);

        return rowView;
    }

    // letra que antecede o número do orçamento, conforme o status
    private String statusIdentificador(String sStatusId) {
        // Starts empty, so codes outside "1" to "6", such as "0" or "7", add no letter.
        String ret = "";

        if (sStatusId.equals("1")) {
            ret = "O";
        } else if (sStatusId.equals("2")) {
            ret = "A";
        } else if (sStatusId.equals("3")) {
            ret = "E";
        } else if (sStatusId.equals("4")) {
            ret = "F";
        } else if (sStatusId.equals("5")) {
            ret = "C";
        } else if (sStatusId.equals("6")) {
            ret = "P";
        }

        return ret;
    }
}
