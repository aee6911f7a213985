/*
 * Feeds a ListView with one row per Produto in an order summary. Each getView call inflates a new
 * row, fills in quantity, unit price and total as Brazilian real currency, and starts an
 * asynchronous image load that sets the bitmap when it finishes. It then paints alternating
 * background colours by position and tags the row with its Produto. The constructor's array is the
 * data source: its length is the row count and its index the item id. The Activity goes to the
 * image loader, and the Context inflates layouts and reads colours.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.servicos.CalmeLinApi;
import com.calmelin.aplicativoandroid.util.Imagem;

import java.text.NumberFormat;
import java.util.Locale;

public class DetalheResumoPedidoListAdapter extends BaseAdapter {
    private Context mContext;
    private Activity mActivity;
    private Produto[] mProdutos;

    public DetalheResumoPedidoListAdapter(Context context, Activity activity, Produto[] produtos) {
        mContext = context;
        mActivity = activity;
        mProdutos = produtos;
    }

    @Override
    public int getCount() {
        // The row count is the array length, so a null array throws NullPointerException here.
        return mProdutos.length;
    }

    @Override
    public Object getItem(int position) {
        return mProdutos[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, e.g. the third row gets id 2.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A pt-BR currency formatter is built on every call, so 12.5 prints with the real symbol
        // and a comma decimal, like R$ 12,50.
        Locale locPtBr = new Locale("pt", "BR");

        NumberFormat nf = NumberFormat.getCurrencyInstance(locPtBr);

        // convertView is ignored, so each call inflates a fresh row instead of reusing a recycled
        // one.
        View rowView = View.inflate(mContext, R.layout.item_loja_detalhe_pedido, null);

        // Extrair os widgets
        final ImageView imagem = (ImageView) rowView.findViewById(R.id.imagem);
        // These are final like imagem above, which the anonymous image callback captures after
        // getView has returned.
        final TextView quantidade = (TextView) rowView.findViewById(R.id.quantidade);
        final TextView valorUnitario = (TextView) rowView.findViewById(R.id.valorUnitario);
        final TextView valorTotal = (TextView) rowView.findViewById(R.id.valorTotal);

        Produto currentProduct = mProdutos[position];

        quantidade.setText(String.valueOf(mProdutos[position].getQuantidade()));
        // The unit price is a String parsed with Float.parseFloat, so it must use a dot decimal
        // such as "12.50". A null or non-numeric value throws and the row is never built.
        valorUnitario.setText(nf.format(Float.parseFloat(mProdutos[position].getValor_unitario())));
        valorTotal.setText(nf.format(mProdutos[position].getValor_total()));

        String local_url = CalmeLinApi.obtemUrlImagemProduto(currentProduct.getImagem());
        // The load finishes later. On success the captured ImageView gets the bitmap, and on
        // failure the row simply keeps no image.
        Imagem.carregaImagemUrlAssincrona(local_url, mActivity, true, new Imagem.IResultadoCargaImagem() {
            @Override
            public void resultadoCargaImagemSucesso(String idImagem, Bitmap b) {
                imagem.setImageBitmap(b);
            }

            @Override
            public void resultadoCargaImagemFalha(String idImagem, Exception ex) {

            }
        });

        // Even positions (0, 2, 4…) get zebrado_par and odd ones zebrado_impar, which stripes the
        // list.
        if (position % 2 == 0) {
            imagem.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
            quantidade.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
            valorUnitario.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
            valorTotal.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_par));
        } else {
            imagem.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
            quantidade.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
            valorUnitario.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
            valorTotal.setBackgroundColor(mContext.getResources().getColor(R.color.zebrado_impar));
        }

        // Note que alteramos a tag do objeto rowView,
        // Para que ela aponte para o produto desta linha
        rowView.setTag(mProdutos[position]);

        return rowView;
    }
}
