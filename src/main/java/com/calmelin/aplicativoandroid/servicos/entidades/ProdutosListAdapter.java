/*
 * Feeds a list view with product rows that show name, description, formatted price, a quantity
 * with plus and minus buttons, and a remotely loaded picture. getView builds each row and its
 * holder, wires both buttons to one listener and hands the product to bind. bind fills the views
 * and either takes the picture from the adapter's bitmap cache or starts an asynchronous load that
 * stores its result there. Clicks write the new quantity into the Produto held in the caller's
 * list and call bind again.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.support.v4.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.servicos.CalmeLinApi;
import com.calmelin.aplicativoandroid.util.Imagem;
import com.calmelin.aplicativoandroid.util.Typefaces;

import java.text.DecimalFormat;
import java.util.Currency;
import java.util.List;

public class ProdutosListAdapter extends BaseAdapter {

    private List<Produto> mProdutosList;
    private Context mContext;
    private Activity mActivity;
    /**
     * Bitmap cache keyed by image URL, shared by every row of this adapter and sized in kilobytes.
     */
    private LruCache<String, Bitmap> mMemoryCache;
    private boolean                  editable = false;

    static class ProductViewHolder {

        ImageView      imageProduct;
        TextView       textProductName;
        TextView       textProductDescription;
        TextView       textProductPrice;
        TextView       editProductQuantity;
        Button         botaoMais;
        Button         botaoMenos;
        /**
         * Image load in flight for this row; set when a load starts and cleared in either
         * callback, so bind can cancel an earlier load before starting another.
         */
        AsyncTask      taskImagem;
        int quantidade = 0;
    }


    public ProdutosListAdapter(Context mContext, Activity activity, List<Produto> mProdutosList, boolean editable) {

        this.mContext = mContext;
        this.mActivity = activity;
        this.mProdutosList = mProdutosList;
        this.editable = editable;

        // The cache gets one eighth of the VM's maximum heap in kilobytes; with a 64 MB heap,
        // maxMemory is 65536 and cacheSize is 8192.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        final int cacheSize = maxMemory / 8;

        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            // A 200x200 ARGB_8888 bitmap is 160000 bytes and counts as 156 toward the limit.
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // The cache size will be measured in kilobytes rather than
                // number of items.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    /**
     * Stores only when the key is absent, so the first bitmap cached for a URL is kept.
     */
    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        if (getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return mMemoryCache.get(key);
    }

    @Override
    public int getCount() {
        return mProdutosList.size();
    }

    @Override
    public Object getItem(int position) {
        return mProdutosList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = View.inflate(mContext, R.layout.item_loja_produtos, null);

        final ProductViewHolder productViewHolder = new ProductViewHolder();
        productViewHolder.imageProduct = (ImageView) view.findViewById(R.id.image_product);
        productViewHolder.textProductName = (TextView) view.findViewById(R.id.text_product_name);
        productViewHolder.textProductDescription = (TextView) view.findViewById(R.id.text_product_description);
        productViewHolder.textProductPrice = (TextView) view.findViewById(R.id.text_product_price);
        productViewHolder.editProductQuantity = (TextView) view.findViewById(R.id.edit_product_quantity);

        productViewHolder.botaoMais = (Button) view.findViewById(R.id.botao_mais);
        productViewHolder.botaoMenos = (Button) view.findViewById(R.id.botao_menos);

        Typeface font = Typefaces.get(mContext, "FontAwesome.otf");
        productViewHolder.botaoMais.setTypeface(font);
        productViewHolder.botaoMenos.setTypeface(font);

        // One listener serves both buttons and tells them apart by the view's tag. A tag equal to
        // "+" adds one; any other tag subtracts one but never goes below zero. A minus click on
        // quantity 0 leaves 0, and a plus click on 2 gives 3.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productViewHolder.quantidade = mProdutosList.get(position).getQuantidade();
                if ( v.getTag().equals( "+" ) ) {
                    productViewHolder.quantidade += 1;
                } else {
                    if ( productViewHolder.quantidade > 0 ) {
                        productViewHolder.quantidade -= 1;
                    }
                }

                // Saves the result into the list's Produto and rebinds so the quantity text
                // updates.
                Produto currentProduct = mProdutosList.get(position);
                currentProduct.setQuantidade( productViewHolder.quantidade );
                bind( currentProduct, productViewHolder );

            }
        };

        productViewHolder.botaoMais.setOnClickListener( onClickListener );
        productViewHolder.botaoMenos.setOnClickListener( onClickListener );

        view.setTag(productViewHolder);

        // Zebrado
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layout_item_loja_produtos);

        // Even positions such as 0 and 2 get zebrado_par; odd ones get zebrado_impar.
        int backgroundColor = (position % 2 == 0) ? mContext.getResources().getColor(R.color.zebrado_par) : mContext.getResources().getColor(R.color.zebrado_impar);
        linearLayout.setBackgroundColor(backgroundColor);

        Produto currentProduct = mProdutosList.get(position);

        bind( currentProduct, productViewHolder );

        return view;
    }

    private void bind(Produto currentProduct, final ProductViewHolder productViewHolder) {

        productViewHolder.textProductName.setText(currentProduct.getNome());

        productViewHolder.textProductDescription.setText(currentProduct.getDescricao());

        final Currency currency = Currency.getInstance("BRL");
        // The pattern puts the default-locale BRL symbol before a grouped, two-decimal number;
        // under a pt-BR default, 1234.5 shows as "R$ 1.234,50".
        final DecimalFormat df = new DecimalFormat(currency.getSymbol() + " #,##0.00");

        productViewHolder.editProductQuantity.setText( String.valueOf( currentProduct.getQuantidade() ) );
        productViewHolder.textProductPrice.setText(df.format(currentProduct.getValor()));

        // Clears any earlier picture, so the row stays blank until a cached or loaded bitmap is
        // set.
        productViewHolder.imageProduct.setImageBitmap(null);

        // Get o BitMap do Cache da imagem
        String local_url = CalmeLinApi.obtemUrlImagemProduto(currentProduct.getImagem());

        Bitmap retorno = getBitmapFromMemCache(local_url);

        final ProdutosListAdapter adapter = this;

        // On a cache miss, cancels any load this holder still runs and starts a new one. On
        // success the load shows the bitmap and caches it under the URL the callback reports; on
        // failure the image stays empty.
        if (retorno == null) {

            if (productViewHolder.taskImagem != null) {
                productViewHolder.taskImagem.cancel(true);
            }

            // Obtem imagem remota
            productViewHolder.taskImagem = Imagem.carregaImagemUrlAssincrona(local_url, mActivity, true, new Imagem.IResultadoCargaImagem() {
                @Override
                public void resultadoCargaImagemSucesso(String url, Bitmap bitmap) {

                    productViewHolder.imageProduct.setImageBitmap(bitmap);
                    adapter.addBitmapToMemoryCache(url, bitmap);
                    productViewHolder.taskImagem = null;
                }

                @Override
                public void resultadoCargaImagemFalha(String url, Exception e) {
                    productViewHolder.taskImagem = null;
                }
            });

        } else {
            productViewHolder.imageProduct.setImageBitmap(retorno);
        }
    }
}
