/*
 * Shows three average ratings, national, regional and for the franchise, each as a row of five can
 * icons. onCreate opens the processing notice and starts the national query. Each success callback
 * fills its row and then starts the next query, so the three services run strictly one after
 * another. The notice closes only after the franchise result or on an error. Every request sends
 * the same franchise id and session id taken from Aplicativo.
 */
package com.calmelin.aplicativoandroid.activities.avaliacoes;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ImageView;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.ConsultaAvaliacaoSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;

import java.util.HashMap;

public class AvaliacoesMediaActivity extends AppCompatActivity implements IResultadoExecucao {
    /**
     * Each array holds the five icon view ids of one row, in the order ajustaIcones counts them
     * for the scale.
     */
    @IdRes int[] icones_brasil = {R.id.icone_balde_brasil1,
                                  R.id.icone_balde_brasil2,
                                  R.id.icone_balde_brasil3,
                                  R.id.icone_balde_brasil4,
                                  R.id.icone_balde_brasil5};
    @IdRes int[] icones_regiao = {R.id.icone_balde_regiao1,
                                  R.id.icone_balde_regiao2,
                                  R.id.icone_balde_regiao3,
                                  R.id.icone_balde_regiao4,
                                  R.id.icone_balde_regiao5};
    @IdRes int[] icones_media = {R.id.icone_balde_media1,
                                 R.id.icone_balde_media2,
                                 R.id.icone_balde_media3,
                                 R.id.icone_balde_media4,
                                 R.id.icone_balde_media5};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_avaliacoes);
        setTitle("Média de Avaliações");
        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The service name given here comes back as servico in both callbacks and picks the branch
        // taken in resultadoExecucaoSucesso.
        TaskChamadaMap taskChamadaMap = new TaskChamadaMap(this, "avaliacao/nacional");
        HashMap<String, String> entrada = new HashMap<>();
        entrada.put("id_franquia", String.valueOf(Aplicativo.getFranqueado().getId_franquia()));
        entrada.put("id_sessao", Aplicativo.getSessao().getId());
        AvisoProcessamento.iniciaProcessamento(this);
        taskChamadaMap.execute(entrada);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida) {
        // The cast happens before the branch, so each of the three services must return a
        // ConsultaAvaliacaoSaida.
        ConsultaAvaliacaoSaida consultaAvaliacaoSaida = (ConsultaAvaliacaoSaida) saida;

        // consultas encadeadas: nacional -> regional -> franquia
        if (servico.equals("avaliacao/nacional")) {
            ajustaIcones(consultaAvaliacaoSaida.getAvaliacao().getMedia(), icones_brasil);
            TaskChamadaMap taskChamadaMap = new TaskChamadaMap(this, "avaliacao/regional");
            HashMap<String, String> entrada = new HashMap<>();
            entrada.put("id_franquia", String.valueOf(Aplicativo.getFranqueado().getId_franquia()));
            entrada.put("id_sessao", Aplicativo.getSessao().getId());
            taskChamadaMap.execute(entrada);
        } else if (servico.equals("avaliacao/regional")) {
            ajustaIcones(consultaAvaliacaoSaida.getAvaliacao().getMedia(), icones_regiao);
            TaskChamadaMap taskChamadaMap = new TaskChamadaMap(this, "avaliacao/franquia");
            HashMap<String, String> entrada = new HashMap<>();
            entrada.put("id_franquia", String.valueOf(Aplicativo.getFranqueado().getId_franquia()));
            entrada.put("id_sessao", Aplicativo.getSessao().getId());
            taskChamadaMap.execute(entrada);
        } else if (servico.equals("avaliacao/franquia")) {
            ajustaIcones(consultaAvaliacaoSaida.getAvaliacao().getMedia(), icones_media);
            // Only this last step of the chain closes the processing notice opened in onCreate.
            AvisoProcessamento.finalizaProcessamento(this);
        }
    }

    /**
     * An icon is coloured when media is at least its 1-based position and grey otherwise, so the
     * first media icons are coloured. With media 3, icons 1 to 3 are coloured and 4 and 5 are
     * grey. A media of 0 or less makes all five grey, and 6 or more colours them all.
     */
    private void ajustaIcones(int media, @IdRes int[] ids_icones) {
        int contador = 1;
        for (int id_icone : ids_icones) {
            ImageView imageView = (ImageView) findViewById(id_icone);
            // The counter advances only for views that are found, so an absent icon leaves no gap
            // in the scale.
            if (imageView != null) {
                imageView.setImageResource(media>=contador?R.drawable.lata_colorida_media:R.drawable.lata_cinza_media);
                contador++;
            }
        }
    }

    @Override
    public void resultadoExecucaoErro(String servico, SaidaErro erro) {
        // An error at any stage ends the chain, and the rows not yet reached keep the images set
        // in the layout.
        AvisoProcessamento.finalizaProcessamento(this);
        AvisoProcessamento.mensagemErroGenerico(this, erro);
    }
}
