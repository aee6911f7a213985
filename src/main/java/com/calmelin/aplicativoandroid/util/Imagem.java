/*
 * Loads bitmaps from URLs, either blocking or on an AsyncTask, and shrinks local images while
 * decoding them. ajustaTamanhoImagem copies the source to destino with Arquivo.copia, reads only
 * the image bounds, and asks calculaFatorAjuste for a sample factor. It then decodes the copy at
 * that factor. The asynchronous loader reports back through IResultadoCargaImagem.
 */
package com.calmelin.aplicativoandroid.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;

import java.io.FileDescriptor;
import java.io.InputStream;
import java.net.URL;

public class Imagem {
    /**
     * Blocks on the network read and returns null when the download fails (logged) or the data
     * cannot be decoded.
     */
    public static Bitmap carregaImagemUrlSincrona(String url) {
        Bitmap bitmap;
        try (InputStream in = new URL(url).openConnection().getInputStream()) {
            bitmap= BitmapFactory.decodeStream(in);
        } catch (Exception ex) {
            bitmap = null;
            Registro.registraExcecao("Imagem", "Erro na carga imagem", ex);
        }
        return bitmap;
    }

    /**
     * Scales width and height independently, so the aspect ratio is not preserved: a 400x200
     * bitmap resized to 180x180 uses factors 0.45 and 0.9. A null bm gives null.
     */
    public static Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        Bitmap resizedBitmap = null;
        if (bm != null) {
            int width = bm.getWidth();
            int height = bm.getHeight();
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;
            // CREATE A MATRIX FOR THE MANIPULATION
            Matrix matrix = new Matrix();
            // RESIZE THE BIT MAP
            matrix.postScale(scaleWidth, scaleHeight);

            // "RECREATE" THE NEW BITMAP
            resizedBitmap = Bitmap.createBitmap(
                    bm, 0, 0, width, height, matrix, false);
        }
        return resizedBitmap;
    }

    /**
     * Fits the larger side to maior_elemento, derives the other side proportionally, and returns
     * the integer ratio between the original and fitted size. For 4000x3000 and 1000, the fitted
     * size is 1000x750 and both ratios are 4. For an image already smaller than the target the
     * result is 0, which BitmapFactory treats like 1.
     */
    public static int calculaFatorAjuste(BitmapFactory.Options options, int maior_elemento) {
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;

        int width_tmp;
        int height_tmp;

        if (imageWidth > imageHeight) {
            width_tmp = maior_elemento;
            height_tmp = (maior_elemento * imageHeight) / imageWidth;
        } else {
            width_tmp = (imageWidth * maior_elemento) / imageHeight;
            height_tmp = maior_elemento;
        }

        return Math.min(imageWidth / width_tmp, imageHeight / height_tmp);
    }

    public static Bitmap ajustaTamanhoImagem(FileDescriptor descriptorOrigem, String destino, int maiorMedida) {
        Bitmap resized;
        // The copy is made before decoding, so destino holds the full-size file and only the
        // returned bitmap is reduced.
        Arquivo.copia(descriptorOrigem, destino);

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();

        // The first pass fills outWidth and outHeight without allocating pixels, and
        // calculaFatorAjuste needs those values.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(destino, bmOptions);

        int fatorAjusteTamanho = calculaFatorAjuste(bmOptions, maiorMedida);

        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = fatorAjusteTamanho;
        bmOptions.inPurgeable = true;

        // The second pass decodes a bitmap about 1/inSampleSize of the original in each dimension,
        // and the decoder may round the factor down to a power of 2. It returns null when destino
        // cannot be decoded.
        resized = BitmapFactory.decodeFile(destino, bmOptions);
        return resized;
    }

    public static Bitmap ajustaTamanhoImagem(String origem, String destino, int maiorMedida) {
        Bitmap resized;
        Arquivo.copia(origem, destino);

        BitmapFactory.Options bmOptions = new BitmapFactory.Options();

        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(destino, bmOptions);

        int fatorAjusteTamanho = calculaFatorAjuste(bmOptions, maiorMedida);

        bmOptions.inJustDecodeBounds = false;
        bmOptions.inSampleSize = fatorAjusteTamanho;
        bmOptions.inPurgeable = true;

        resized = BitmapFactory.decodeFile(destino, bmOptions);
        return resized;
    }

    public static AsyncTask carregaImagemUrlAssincrona(final String url, final Activity activity, final boolean redimensionar, final IResultadoCargaImagem resultadoExecucao) {

        // doInBackground returns either the Bitmap or the caught Exception, and onPostExecute
        // tells them apart by type.
        AsyncTask task = new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                try {
                    Registro.registraDebug("Imagem", url);
                    Bitmap bmp;
                    try (InputStream in = new URL(url).openConnection().getInputStream()) {
                        bmp = BitmapFactory.decodeStream(in);
                    }
                    // When requested, the downloaded image is stretched to exactly 180x180 pixels.
                    if (redimensionar) {
                        bmp = Imagem.getResizedBitmap(bmp, 180, 180);
                    }
                    return bmp;
                } catch (Exception ex) {
                    Registro.registraExcecao("Imagem", "Erro na carga imagem", ex);
                    return ex;
                }
            }

            @Override
            protected void onPostExecute(Object result) {
                Bitmap bmp = null;
                Exception ex = null;
                if (result instanceof Bitmap) {
                    bmp = (Bitmap) result;
                } else if (result instanceof Exception) {
                    ex = (Exception) result;
                }
                // If decoding gave null without throwing, neither callback runs, so the caller
                // gets no notification in that case.
                if (bmp != null || ex != null) {
                    final Bitmap imagem = bmp;
                    final Exception excecao = ex;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (imagem != null) {
                                resultadoExecucao.resultadoCargaImagemSucesso(url, imagem);
                            } else {
                                resultadoExecucao.resultadoCargaImagemFalha(url, excecao);
                            }
                        }
                    });
                }
            }
        };
        task.execute();
        return task;
    }

    /**
     * Callback pair: success receives the decoded bitmap, failure receives the exception thrown
     * while loading, and both get the original url.
     */
    public interface IResultadoCargaImagem {
        void resultadoCargaImagemSucesso(String url, Bitmap imagem);
        void resultadoCargaImagemFalha(String url, Exception ex);
    }

}
