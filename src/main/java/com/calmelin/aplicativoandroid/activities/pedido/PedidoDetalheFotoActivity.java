/*
 * Shows one image full screen, with an up button that closes the activity. If the static foto
 * field holds a bitmap, it is shown at once. Otherwise the image is loaded asynchronously from the
 * "urlImagem" intent extra. The progress bar is hidden when the result arrives, and an error text
 * is shown on failure. The title comes from the "titulo" extra, with "Imagem" as the default.
 */
package com.calmelin.aplicativoandroid.activities.pedido;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.util.Imagem;

public class PedidoDetalheFotoActivity extends AppCompatActivity {
    ImageView imagem_detalhe_foto;
    ContentLoadingProgressBar progresso_imagem;
    TextView imagem_mensagem_erro;

    /**
     * Static and package-visible, so it can be assigned before the activity starts; when it is
     * non-null the URL is ignored. Nothing here clears it, so it keeps its value for later
     * launches.
     */
    static Bitmap foto;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pedido_detalhe_foto);

        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        String titulo = getIntent().getStringExtra("titulo");
        if (titulo == null)
            titulo = "Imagem";
        setTitle(titulo);

        imagem_detalhe_foto = (ImageView) findViewById(R.id.imagem_detalhe_foto);
        progresso_imagem = (ContentLoadingProgressBar) findViewById(R.id.progresso_imagem);
        // If the layout lacks imagem_detalhe_foto, the screen shows no image and loads nothing.
        if (imagem_detalhe_foto != null) {
            if (foto != null){
                imagem_detalhe_foto.setImageBitmap(foto);
                imagem_detalhe_foto.setVisibility(ImageView.VISIBLE);
                progresso_imagem.setVisibility(ProgressBar.GONE);
            }
            else {
                String urlImagem = getIntent().getStringExtra("urlImagem");
                // Looked up only on the load path, the one path that uses it.
                imagem_mensagem_erro = (TextView) findViewById(R.id.imagem_mensagem_erro);
                // Both callbacks hide the progress bar. Success sets and shows the bitmap; failure
                // shows the error text and never makes the image visible.
                Imagem.carregaImagemUrlAssincrona(urlImagem, this, false, new Imagem.IResultadoCargaImagem() {
                    @Override
                    public void resultadoCargaImagemSucesso(String url, Bitmap bitmap) {
                        progresso_imagem.setVisibility(ProgressBar.GONE);
                        imagem_detalhe_foto.setImageBitmap(bitmap);
                        imagem_detalhe_foto.setVisibility(ImageView.VISIBLE);
                    }

                    @Override
                    public void resultadoCargaImagemFalha(String url, Exception ex) {
                        progresso_imagem.setVisibility(ProgressBar.GONE);
                        imagem_mensagem_erro.setVisibility(TextView.VISIBLE);
                    }
                });
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action-bar home/up arrow closes this screen instead of navigating to a parent.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
