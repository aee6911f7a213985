/*
 * Lists training material and manuals, and offers the support centre by email or by phone.
 * onCreate puts an icon glyph on the two header buttons, then calls "buscarManuaisETreinamentos"
 * with the session id. resultadoExecucaoSucesso binds the returned manuals to the list and
 * registers this activity as its click listener. A tapped row opens a dialog that either views the
 * manual through an ACTION_VIEW intent or sends it on to ManuaisEmailActivity. The phone option
 * goes through the CALL_PHONE runtime permission: efetuaLigacao checks it or requests it, and
 * onRequestPermissionsResult resumes with either the call or a message showing the number.
 */
package com.calmelin.aplicativoandroid.activities.manuais;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ShareCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.servicos.CalmeLinApi;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.ConsultaManuaisTreinamentosSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.ManuaisListAdapter;
import com.calmelin.aplicativoandroid.servicos.entidades.Manual;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;
import com.calmelin.aplicativoandroid.util.FontawesomeSpan;
import com.calmelin.aplicativoandroid.util.Registro;
import com.calmelin.aplicativoandroid.util.Typefaces;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ManuaisListaActivity extends AppCompatActivity implements IResultadoExecucao, AdapterView.OnItemClickListener {
    private ListView lvManuais;
    private List<Manual> mManualList;
    private ManuaisListAdapter adapter;

    /**
     * Request code that ties the permission request in efetuaLigacao to its branch in
     * onRequestPermissionsResult; any value works as long as both use this constant.
     */
    final int PERMISSAO_FAZER_LIGACAO = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Treinamento e Manuais");
        setContentView(R.layout.activity_manuais_lista);

        ActionBar ac = getSupportActionBar();
        ac.setHomeButtonEnabled(true);
        ac.setDisplayHomeAsUpEnabled(true);

        // Typeface that holds the icon glyph placed as the first character of both header labels.
        Typeface font = Typefaces.get(this, "FontAwesome.otf");
        // Text appearance with no family or style override and a text size of 56 pixels, applied
        // only to the icon character; the same span object is set on both labels.
        TextAppearanceSpan tamanhoFonte = new TextAppearanceSpan(null, 0, 56, null, null);

        TextView headphonesTexto = (TextView) findViewById(R.id.botao_central_antendimento);
        // The spans below cover only indexes 0 to 1, so the string resource is expected to be a
        // single character; a longer glyph string would leave the rest in the normal font.
        String headphonesCentralAntendimento = getString(R.string.fa_headphones) + " Central de Atendimento";
        SpannableStringBuilder spannableCentralAntendimento = new SpannableStringBuilder(headphonesCentralAntendimento);
        // SPAN_INCLUSIVE_INCLUSIVE makes text inserted at either edge of the range take the same
        // styling.
        spannableCentralAntendimento.setSpan(new FontawesomeSpan(font), 0, 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableCentralAntendimento.setSpan(tamanhoFonte, 0, 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        headphonesTexto.setText(spannableCentralAntendimento);

        TextView faqTexto = (TextView) findViewById(R.id.botao_perguntas_respostas);
        String faq = getString(R.string.fa_question_circle) + " FAQ - Perguntas e Respostas";
        SpannableStringBuilder spannableFaq = new SpannableStringBuilder(faq);
        spannableFaq.setSpan(new FontawesomeSpan(font), 0, 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableFaq.setSpan(tamanhoFonte, 0, 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        faqTexto.setText(spannableFaq);

        AvisoProcessamento.iniciaProcessamento(this);
        TaskChamadaMap task = new TaskChamadaMap(this, "buscarManuaisETreinamentos");
        HashMap<String, String> entrada = new HashMap<String, String>();
        entrada.put("id_sessao", Aplicativo.getSessao().getId());
        task.execute(entrada);
    }

    // Tratando o botao home do ActionBar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retorno;
        switch (item.getItemId()) {
            case android.R.id.home: {
                this.finish();
                retorno = true;
            } break;

            default:
                retorno = super.onOptionsItemSelected(item);
                break;
        }
        return retorno;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    ///////////////////////////////////////
    // Tratando a interface dos serviços //
    ///////////////////////////////////////
    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida) {
        AvisoProcessamento.finalizaProcessamento(this);
        // The click listener and adapter are attached only once data arrives; before that the list
        // has no rows to tap.
        lvManuais = (ListView)findViewById(R.id.listview_manuais);
        lvManuais.setOnItemClickListener(this);

        // The cast assumes "buscarManuaisETreinamentos" answers with a
        // ConsultaManuaisTreinamentosSaida.
        ConsultaManuaisTreinamentosSaida resp = (ConsultaManuaisTreinamentosSaida)saida;
        // Each successful answer builds a new list from the returned array, replacing any earlier
        // one.
        mManualList = new ArrayList<>();
        for (Manual manual : resp.getManual()) {
            mManualList.add(manual);
        }

        // The adapter is given the application context rather than this activity.
        adapter = new ManuaisListAdapter(getApplicationContext(), mManualList);

        lvManuais.setAdapter(adapter);
    }

    @Override
    public void resultadoExecucaoErro(String nome, SaidaErro erro) {
        AvisoProcessamento.finalizaProcessamento(this);
        AvisoProcessamento.mensagemErroGenerico(this, erro);

    }

    /**
     * Each button handler reads the row view's tag as a Manual, so the list adapter must tag every
     * row with its Manual. The view parameter is final so that the anonymous handlers can reach
     * it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("O que deseja fazer?");

        // Add the buttons
        builder.setPositiveButton("Assistir/Ler", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Manual manual = (Manual)view.getTag();

                // The stored url goes through CalmeLinApi.obtemUrlManual before it is opened
                // in an external viewer.
                Uri uri = Uri.parse(CalmeLinApi.obtemUrlManual(manual.getUrl()));

                // Logs the final URL before the viewer is started.
                Registro.registraInformacao("Enviando para url", uri.toString());

                // ACTION_VIEW leaves the choice of app to the system, based on the URI.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("Enviar para o e-mail cadastrado", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The Manual is wrapped in a Bundle under "manual", and that Bundle goes under
                // "extra"; ManuaisEmailActivity reads back this same two-level layout.
                Intent i = new Intent(getBaseContext(), ManuaisEmailActivity.class);
                Manual manual = (Manual)view.getTag();

                Bundle bu = new Bundle();
                bu.putSerializable("manual", manual);

                i.putExtra("extra", bu);
                startActivity(i);
            }
        });
        // Cancel only dismisses the dialog and changes no state.
        builder.setNeutralButton("Cancelar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        // Create and show the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void onPerguntasRespostas(View view) {
    }

    /**
     * Uses the same three-button dialog pattern as onItemClick, here to choose between email and
     * phone support.
     */
    public void onCentralAtendimento(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("O que deseja fazer?");

        // Add the buttons
        builder.setPositiveButton("Enviar email", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                prossegueEnviarEmailCentral();
            }
        });
        builder.setNegativeButton("Ligar para a Central", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                efetuaLigacao();
            }
        });
        builder.setNeutralButton("Cancelar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        // Create and show the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    void prossegueEnviarEmailCentral() {
        String destinatario = "suporte.app@central.example";
        String subject = "Suporte aplicativo";
        String texto = "Minha dúvida:";
        String texto_item_menu = "Enviar mensagem...";

        // The message/rfc822 type limits the chooser to apps that handle email messages, and the
        // chooser title is shown above the app list.
        ShareCompat.IntentBuilder.from(this)
                .setType("message/rfc822")
                .addEmailTo(destinatario)
                .setSubject(subject)
                .setText(texto)
                .setChooserTitle(texto_item_menu)
                .startChooser();
    }

    /**
     * There are three outcomes. If the permission is already granted, the call goes ahead at once.
     * If the system says a rationale should be shown, the number is displayed instead of asking
     * again. Otherwise the permission is requested, and the flow continues in
     * onRequestPermissionsResult.
     */
    void efetuaLigacao() {
        boolean ok = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) ==
                PackageManager.PERMISSION_GRANTED;
        if (!ok) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CALL_PHONE)) {
                // Show the user the number to call instead
                prosseguirMensagemLigacao();
            } else {
                // Permission has not been granted, so request it.
                ActivityCompat.requestPermissions(this,
                        new String[] { Manifest.permission.CALL_PHONE },
                        PERMISSAO_FAZER_LIGACAO);
            }
            // No call is attempted without the permission; on this path, a call can only come
            // later from onRequestPermissionsResult.
            return;
        }
        prosseguirLigacao();
    }

    void prosseguirMensagemLigacao() {
        AvisoProcessamento.mensagemSucessoGenerico(this, "Ligue para nossa central de atendimento no número: (11) 5555-0100");
    }

    /**
     * ACTION_CALL dials immediately rather than opening the dialer, which requires CALL_PHONE; it
     * is reached only after that check or grant.
     */
    void prosseguirLigacao() {
        // Permission is granted
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:+551155550100"));
        startActivity(callIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any other request code passes through the switch with no action.
        switch (requestCode) {
            case PERMISSAO_FAZER_LIGACAO:
                // Android delivers an empty grantResults when the request is interrupted, and that
                // case counts as denial and shows the number. Only index 0 is checked, because a
                // single permission was requested.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    prosseguirLigacao();
                } else {
                    // Permission denied, show the number to call instead
                    prosseguirMensagemLigacao();
                }
                break;
        }
    }
}
