/*
 * Shows the signed-in franchisee's profile, loads their photo from the server with a bundled icon
 * as fallback, and lets them replace it from the camera or the gallery. onTrocaFoto offers the
 * choice. The camera route passes through the permission check and disparaCaptura, which creates
 * the output file and records its path in mCaminhoFotoGrande, with a derived small-copy path in
 * mCaminhoFotoPequena. onActivityResult builds a 180-pixel preview, writes the small copy and
 * hands it to uploadFoto, which sends it on a background task and then deletes the temporary
 * files. The two paths are state shared across these steps and survive recreation through
 * onSaveInstanceState.
 */
package com.calmelin.aplicativoandroid.activities.meuperfil;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.activities.InicioActivity;
import com.calmelin.aplicativoandroid.databinding.ActivityMeuperfilConsultaBinding;
import com.calmelin.aplicativoandroid.servicos.CalmeLinApi;
import com.calmelin.aplicativoandroid.servicos.entidades.Franqueado;
import com.calmelin.aplicativoandroid.util.Arquivo;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;
import com.calmelin.aplicativoandroid.util.FontawesomeSpan;
import com.calmelin.aplicativoandroid.util.Imagem;
import com.calmelin.aplicativoandroid.util.Registro;
import com.calmelin.aplicativoandroid.util.Typefaces;
import com.pkmmte.view.CircularImageView;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MeuPerfilConsultaActivity extends AppCompatActivity
{
    /**
     * Log tag passed to Registro with each exception caught in this class.
     */
    static final String TAG = "PerfilConsulta";

    /**
     * Request code for the camera capture, also used as the request code when the camera
     * permission is asked for.
     */
    final int CAPTURA_FOTO_PERFIL = 1;

    /**
     * Request code for the gallery chooser, which onActivityResult uses to tell the gallery route
     * from the camera route.
     */
    final int CAPTURA_FOTO_GALERIA = 2;

    /**
     * On the camera route this is the 'file:'-prefixed path of the full photo; on the gallery
     * route it is the path of the picked image. Read by ajustaTamanhoImagem and by the upload
     * task.
     */
    String mCaminhoFotoGrande;
    /**
     * Destination of the reduced copy that is uploaded and then deleted; on the camera route it
     * carries the 'file:' prefix too.
     */
    String mCaminhoFotoPequena;
    /**
     * Tells the upload task whether mCaminhoFotoGrande may be deleted: true for a camera file the
     * app created, false for a gallery image the user picked.
     */
    boolean apagaFotoGrande = false;

    /**
     * Keeps both paths while the camera is open, in case the system rebuilds this screen.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        outState.putString("mCaminhoFotoGrande", mCaminhoFotoGrande);
        outState.putString("mCaminhoFotoPequena", mCaminhoFotoPequena);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Restores the paths saved before the camera opened, so onActivityResult still finds the
        // captured file after the screen is rebuilt.
        if (savedInstanceState != null)
        {
            mCaminhoFotoGrande = savedInstanceState.getString("mCaminhoFotoGrande");
            mCaminhoFotoPequena = savedInstanceState.getString("mCaminhoFotoPequena");
        }

        Franqueado franqueado = Aplicativo.getFranqueado();

        ActivityMeuperfilConsultaBinding aMeuperfilConsultaBinding = DataBindingUtil.setContentView(this, R.layout.activity_meuperfil_consulta);
        aMeuperfilConsultaBinding.setFranqueado(franqueado);

        // The photo URL is the api.host system property, or a fixed default host, plus the uploads
        // path and the stored file name; with no photo name the default icon is shown directly.
        if (!TextUtils.isEmpty(franqueado.getFoto()))
        {
            String urlImagem = System.getProperty("api.host", "https://www.app-servidor.example")+"/uploads/usuario/"+franqueado.getFoto();
            Imagem.carregaImagemUrlAssincrona(urlImagem, this, true, new Imagem.IResultadoCargaImagem() {
                @Override
                public void resultadoCargaImagemSucesso(String url, Bitmap bitmap)
                {
                    defineFotoPerfil(bitmap);
                }

                @Override
                public void resultadoCargaImagemFalha(String url, Exception ex)
                {
                    // A load failure falls back to the same bundled icon used when no photo is
                    // set; the cast holds only while that drawable is a bitmap.
                    Drawable drawable = getResources().getDrawable(R.drawable.icone_meu_cadastro);
                    defineFotoPerfil(((BitmapDrawable)drawable).getBitmap());
                }
            });
        }
        else
        {
            Drawable drawable = getResources().getDrawable(R.drawable.icone_meu_cadastro);
            defineFotoPerfil(((BitmapDrawable)drawable).getBitmap());
        }

        // Buttons whose text is a FontAwesome glyph; an id missing from the layout is skipped by
        // the null check.
        int idsIconesBotoes[] =
                {
                    R.id.botao_confirmar
                };

        Typeface font = Typefaces.get(this, "FontAwesome.otf");
        for (int idIconeBotao : idsIconesBotoes)
        {
            TextView iconeBotao = (TextView) findViewById(idIconeBotao);
            if (iconeBotao != null)
                iconeBotao.setTypeface(font);
        }

        Button botaoTrocaSenha = (Button) findViewById(R.id.botao_troca_senha);
        String texto = getString(R.string.fa_lock)+" Trocar Senha";
        // Size 56 px, applied below only to the first character of the text, where the
        // R.string.fa_lock icon starts, so the icon is drawn larger than the label.
        TextAppearanceSpan tamanhoFonte = new TextAppearanceSpan(null, 0, 56, null, null);
        SpannableStringBuilder textoSpannable = new SpannableStringBuilder(texto);
        textoSpannable.setSpan(new FontawesomeSpan(font), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textoSpannable.setSpan(tamanhoFonte, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        botaoTrocaSenha.setText(textoSpannable);

        setTitle("Perfil");

        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean consumido;

        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                consumido = true;
                break;
            default:
                consumido = super.onOptionsItemSelected(item);
        }

        return (consumido);
    }

    /**
     * Sets the circular profile view; used both for the server photo and for the fallback icon.
     */
    void defineFotoPerfil(Bitmap imageBitmap)
    {
        CircularImageView circularImageView = (CircularImageView)findViewById(R.id.imageView);
        circularImageView.setImageBitmap(imageBitmap);
    }

    /**
     * Starts the camera only when the permission is already held; otherwise the permission is
     * requested with operacao as its request code and nothing is launched here.
     */
    public void iniciaCapturaFoto(int operacao)
    {
        boolean tem_permissao = verificaSolicitaPermissao(operacao);
        if (tem_permissao)
            disparaCaptura(operacao);
    }

    boolean verificaSolicitaPermissao(int operacao)
    {
        boolean permitido = false;

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        {
            // Asked again even after a refusal, when the system would show a rationale.
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA}, operacao);
        }
        else
        {
            permitido = true;
        }

        return (permitido);
    }

    void disparaCaptura(int operacao)
    {
        // Nothing happens when no installed app can handle the capture intent.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null)
        {
            // Also sets mCaminhoFotoGrande and mCaminhoFotoPequena, which onActivityResult relies
            // on once the camera returns.
            File photoFile = createImageFile();

            Uri photoURI;
            try
            {
                // The camera receives a content URI from the app's FileProvider authority rather
                // than a raw file path; getUriForFile throws IllegalArgumentException for a file
                // outside the provider's configured paths, which lands in the catch below.
                photoURI = FileProvider.getUriForFile(this, "com.calmelin.aplicativoandroidv2.fileprovider", photoFile);

                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                // Grants read and write on the URI to each app that can answer the intent, since
                // any of them may end up taking the photo.
                for (ResolveInfo resolveInfo : resInfoList)
                {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
            catch (Exception ex)
            {
                Registro.registraExcecao(TAG, "Erro criando foto", ex);
                // Any failure here aborts the capture without starting the camera.
                return;
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            this.startActivityForResult(intent, operacao);
        }
    }

    /**
     * Dialog with three choices: the positive button opens a gallery chooser, the negative one
     * goes through the camera permission path, the neutral one only closes the dialog.
     */
    public void onTrocaFoto(View view)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Foto do Perfil");
        builder.setMessage("Foto de rosto do franqueado de frente");
        builder.setPositiveButton("Galeria de Fotos", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Selecione a imagem"), CAPTURA_FOTO_GALERIA);
            }
        });
        builder.setNegativeButton("Câmera", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                iniciaCapturaFoto(CAPTURA_FOTO_PERFIL);
            }
        });
        builder.setNeutralButton("Cancelar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private File createImageFile()
    {
        // The timestamp keeps names apart and createTempFile adds a random part as well, giving
        // names like JPEG_<timestamp>_g_<digits>.jpg.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_"+timeStamp+"_g_";
        File storageDir = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        File file;
        try
        {
            file = File.createTempFile(imageFileName, ".jpg", storageDir);
        }
        catch (IOException e)
        {
            Registro.registraExcecao(TAG, "Falha criando arquivo imagem", e);
            // Returns null on failure and leaves both paths as they were.
            return (null);
        }

        // The 'file:' prefix is 5 characters, which ajustaTamanhoImagem strips with substring(5);
        // the small path is the same name with '_g_' swapped for '_p_', so ..._g_123.jpg becomes
        // ..._p_123.jpg.
        mCaminhoFotoGrande =  "file:" + file.getAbsolutePath();
        mCaminhoFotoPequena = mCaminhoFotoGrande.replace("_g_", "_p_");

        return (file);
    }

    public void onTrocarSenha(View view)
    {
        Intent intent = new Intent(this, MeuPerfilTrocaSenhaActivity.class);
        startActivity(intent);
    }

    /**
     * Goes to the start screen; nothing from this screen is saved here.
     */
    public void onConfirmar(View view)
    {
        Intent intent = new Intent(this, InicioActivity.class);
        startActivity(intent);
    }

    /**
     * uriArquivo is sent as the 'foto' file and left out when null; id_usuario goes with the
     * franchise id, the session id and the jpeg format as form fields.
     */
    void uploadFoto(String uriArquivo, int id_usuario)
    {
        final Franqueado franqueado = Aplicativo.getFranqueado();

        final HashMap<String, String> entrada = new HashMap<>();
        entrada.put("id_usuario", String.valueOf(id_usuario));
        entrada.put("id_franquia", String.valueOf(franqueado.getId_franquia()));
        entrada.put("id_sessao", Aplicativo.getSessao().getId());
        entrada.put("formato", "jpeg");

        final HashMap<String, String> arquivos = new HashMap<>();
        if (uriArquivo != null)
            arquivos.put("foto", uriArquivo);

        // Runs the upload off the main thread; the processing notice shown just before execute is
        // closed at the end of doInBackground whether the upload succeeded or threw.
        AsyncTask task = new AsyncTask()
        {
            @Override
            protected Object doInBackground(Object[] params)
            {
                try
                {
                    CalmeLinApi calmeLinApi = new CalmeLinApi();
                    calmeLinApi.upload("inserirFotoUsuario", entrada, arquivos);

                    // Deletion runs only after a successful upload; an exception from upload skips
                    // it and leaves both files. The field values are read when the task runs, not
                    // when it was created.
                    if (apagaFotoGrande)
                        Arquivo.apaga(mCaminhoFotoGrande);
                    Arquivo.apaga(mCaminhoFotoPequena);
                }
                catch (Exception ex)
                {
                    Registro.registraExcecao(TAG, "Falha enviando foto usuário", ex);
                }
                AvisoProcessamento.finalizaProcessamento(MeuPerfilConsultaActivity.this);
                return (null);
            }
        };

        // Shown before execute so the notice is up before the task can finish and close it.
        AvisoProcessamento.iniciaProcessamento(this);
        task.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Camera route: the full photo sits at mCaminhoFotoGrande, set by createImageFile or
        // restored in onCreate.
        if ((resultCode == RESULT_OK) && (requestCode == CAPTURA_FOTO_PERFIL))
        {
            // Also writes the small copy that is uploaded next.
            Bitmap imageBitmap = ajustaTamanhoImagem(180, 180);

            ImageView imageView = (ImageView)findViewById(R.id.imageView);
            imageView.setImageBitmap(imageBitmap);

            // The camera file belongs to the app, so the task may delete it after the upload.
            apagaFotoGrande = true;
            uploadFoto(mCaminhoFotoPequena, Aplicativo.getFranqueado().getId());
        }
        else if ((resultCode == RESULT_OK) && (requestCode == CAPTURA_FOTO_GALERIA))
        {
            // Relies on the OK result carrying the picked image's URI.
            Uri selectedImageUri = data.getData();

            String filemanagerstring = selectedImageUri.getPath();
            // Prefers the path from the media data column; getPath falls back to the raw URI path,
            // and the check below does the same if it returns null.
            String selectedImagePath = getPath(selectedImageUri);

            if (selectedImagePath != null)
                System.out.println(selectedImagePath);
            else
                System.out.println("selectedImagePath is null");

            if (filemanagerstring != null)
                System.out.println(filemanagerstring);
            else
                System.out.println("filemanagerstring is null");

            if (selectedImagePath != null)
                System.out.println("selectedImagePath is the right one for you!");
            else
                System.out.println("filemanagerstring is the right one for you!");

            if (selectedImagePath == null)
                selectedImagePath = filemanagerstring;

            // This path points at the user's own image, which is why apagaFotoGrande is set to
            // false below.
            mCaminhoFotoGrande = selectedImagePath;
            // The reduced copy goes to a fresh temporary file in the app's pictures folder.
            File fsaida = Arquivo.criaArquivoTemporario("imagem_pequena", this.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            mCaminhoFotoPequena = fsaida.getAbsolutePath();

            Bitmap imageBitmap = null;

            boolean abriu_arquivo = true;
            try
            {
                // Opened through the content resolver, so content URIs work even when no file path
                // was found.
                ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(selectedImageUri, "r");
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

                imageBitmap = Imagem.ajustaTamanhoImagem(fileDescriptor, mCaminhoFotoPequena, 180);
            }
            catch (FileNotFoundException ex)
            {
                //nao achou o arquivo, deixa passar
            }

            // If no reduced bitmap came back, the full image is decoded only for display and
            // abriu_arquivo turns false, so nothing is uploaded.
            if (imageBitmap == null)
            {
                imageBitmap = getBitmapFromUri(selectedImageUri);
                abriu_arquivo = false;
            }
            if (imageBitmap != null)
            {
                ImageView imageView = (ImageView)findViewById(R.id.imageView);
                imageView.setImageBitmap(imageBitmap);
            }

            // Uploads only when the reduced copy was made; the 'file:/' prefix is added here
            // because mCaminhoFotoPequena is a bare absolute path on this route.
            if (abriu_arquivo)
            {
                apagaFotoGrande = false;
                uploadFoto("file:/"+mCaminhoFotoPequena, Aplicativo.getFranqueado().getId());
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns null for a null URI. When the query yields no cursor, no row or no data column, the
     * URI path is returned instead.
     */
    public String getPath(Uri uri)
    {
        String caminho = null;

        if (uri != null)
        {
            String[] projection = { MediaStore.Images.Media.DATA };
            Cursor cursor = managedQuery(uri, projection, null, null, null);
            int column_index = (cursor != null) ? cursor.getColumnIndex(MediaStore.Images.Media.DATA) : -1;
            if (column_index >= 0 && cursor.moveToFirst())
            {
                caminho = cursor.getString(column_index);
            }
            else
            {
                caminho = uri.getPath();
            }
        }

        return (caminho);
    }

    /**
     * Decodes the full image at its original size; returns null and logs when the URI cannot be
     * opened or read.
     */
    private Bitmap getBitmapFromUri(Uri uri)
    {
        Bitmap image = null;

        try
        {
            ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            parcelFileDescriptor.close();
        }
        catch (Exception ex)
        {
            Registro.registraExcecao(TAG, "Falha recebendo imagem: "+uri.toString(), ex);
        }

        return (image);
    }

    /**
     * Works on the camera route's prefixed paths, where substring(5) removes 'file:'. It copies
     * the full photo to the small path, reads the copy's size without decoding pixels, then
     * decodes it again scaled down.
     */
    private Bitmap ajustaTamanhoImagem(int targetW, int targetH)
    {
        Arquivo.copia(mCaminhoFotoGrande.substring(5), mCaminhoFotoPequena.substring(5));

        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mCaminhoFotoPequena.substring(5), bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        // Determine how much to scale down the image
        int scaleFactor = Math.min(photoW / targetW, photoH / targetH);

        // Decode the image file into a Bitmap sized to fill the view
        bmOptions.inJustDecodeBounds = false;
        // scaleFactor is the smaller of the two integer ratios: a 3264x2448 photo with a 180x180
        // target gives min(18, 13) = 13, and BitmapFactory reduces by the largest power of two not
        // above it, here 8. A photo under 180 pixels gives 0, which is treated as 1.
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;

        Bitmap bitmapAjustado = BitmapFactory.decodeFile(mCaminhoFotoPequena.substring(5), bmOptions);

        return (bitmapAjustado);
    }
}
