/*
 * Home screen of a signed-in franchisee, with a navigation drawer whose header shows the
 * franchisee photo and greeting and whose twelve rows open the other areas of the app. onCreate
 * reads the franchisee from Aplicativo and starts an asynchronous photo load. It then builds the
 * menu array and maps each row position to a handler in the click listener. Last, it wires an
 * ActionBarDrawerToggle that the lifecycle and menu callbacks keep in sync. The payment method,
 * store and financial handlers pass through avaliaAcessoPermitido first. onSair clears the cached
 * franchisee and session before going back to LoginActivity.
 */
package com.calmelin.aplicativoandroid.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.activities.agenda.AgendaSelecaoTempoActivity;
import com.calmelin.aplicativoandroid.activities.avaliacoes.AvaliacoesMediaActivity;
import com.calmelin.aplicativoandroid.activities.clientes.ClientesListaActivity;
import com.calmelin.aplicativoandroid.activities.financeiro.FinanceiroSelecaoActivity;
import com.calmelin.aplicativoandroid.activities.historico.HistoricoListaOrcamentosActivity;
import com.calmelin.aplicativoandroid.activities.loja.LojaMeioDePagamentoActivity;
import com.calmelin.aplicativoandroid.activities.loja.LojaMenuActivity;
import com.calmelin.aplicativoandroid.activities.manuais.ManuaisListaActivity;
import com.calmelin.aplicativoandroid.activities.meuperfil.MeuPerfilConsultaActivity;
import com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoEscolhaActivity;
import com.calmelin.aplicativoandroid.activities.termosservico.TermosServicoListaActivity;
import com.calmelin.aplicativoandroid.servicos.entidades.Franqueado;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;
import com.calmelin.aplicativoandroid.util.Imagem;
import com.calmelin.aplicativoandroid.util.Registro;
import com.calmelin.aplicativoandroid.util.Typefaces;
import com.pkmmte.view.CircularImageView;

public class InicioActivity extends AppCompatActivity {
    /**
     * Created in onCreate and then used by onPostCreate, onConfigurationChanged and
     * onOptionsItemSelected, all of which expect it to be non-null.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private LinearLayout mLayoutDrawer;

    private String mTituloDrawerAberto;
    private String mTituloDrawerFechado;
    /**
     * The index of each entry is its row position in the drawer list; the adapter and the switch
     * in the click listener both depend on that order.
     */
    private ItemDrawer mTituloItensMenu[];

    /**
     * Compared with Franqueado.getPerfil() in avaliaAcessoPermitido.
     */
    final int PERFIL_ADMINISTRADOR = 1;
    final int PERFIL_USUARIO = 2;
    final int PERFIL_CLIENTE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inicio);
        // When the static field is empty, Aplicativo.getFranqueado loads the franchisee from the
        // "CacheFranqueado" preferences. It returns null if nothing is cached, or if the cached
        // string fails to deserialize.
        Franqueado franqueado = Aplicativo.getFranqueado();
        if (franqueado != null) {
            if (!TextUtils.isEmpty(franqueado.getFoto())) {
                // The host comes from the "api.host" system property, falling back to the default
                // written here, and the stored file name is appended under /uploads/usuario/.
                String valor = System.getProperty("api.host", "https://www.franquia-exemplo.example") + "/uploads/usuario/" + franqueado.getFoto();
                // Both callbacks end in defineFotoPerfil, so a failed download shows the same
                // bundled icon as a franchisee without a photo.
                Imagem.carregaImagemUrlAssincrona(valor, this, true, new Imagem.IResultadoCargaImagem() {
                    @Override
                    public void resultadoCargaImagemSucesso(String cacheID, Bitmap imagem) {
                        defineFotoPerfil(imagem);
                    }

                    @Override
                    public void resultadoCargaImagemFalha(String cacheID, Exception e) {
                        // The cast requires icone_meu_cadastro to be a bitmap drawable; any other
                        // drawable type throws ClassCastException here.
                        Drawable d = getResources().getDrawable(R.drawable.icone_meu_cadastro);
                        defineFotoPerfil(((BitmapDrawable)d).getBitmap());
                    }
                });
            } else {
                Drawable d = getResources().getDrawable(R.drawable.icone_meu_cadastro);
                defineFotoPerfil(((BitmapDrawable)d).getBitmap());
            }
            TextView texto_ola_drawer = (TextView) findViewById(R.id.texto_ola_drawer);
            // A null name is replaced with a placeholder before formatting into
            // mascara_ola_drawer, so the greeting never contains "null".
            texto_ola_drawer.setText(String.format(getResources().getString(R.string.mascara_ola_drawer), franqueado.getNome()==null ? "<sem nome>" : franqueado.getNome()));
        } else {
            // Without a franchisee the header keeps its layout defaults, but the menu is still
            // built and every row still works.
            Registro.registraInformacao("Login", "Objeto do franqueado está nulo");
        }
        mTituloDrawerFechado = "Franquia Exemplo";
        mTituloDrawerAberto = "Menu";
        // Order matters. For example, "LOJA" sits at index 4, and case 4 in the switch below shows
        // the maintenance dialog instead of calling onLoja. Inserting a row shifts every later
        // case.
        mTituloItensMenu = new ItemDrawer[] {
                new ItemDrawer("PERFIL", R.string.fa_user),
                new ItemDrawer("CLIENTES", R.string.fa_user),
                new ItemDrawer("TREINAMENTO E MANUAIS", R.string.fa_book),
                new ItemDrawer("MEIO DE PAGAMENTO", R.string.fa_credit_card),
                new ItemDrawer("LOJA", R.string.fa_shopping_cart),
                new ItemDrawer("AGENDA / CHECK LIST", R.string.fa_calendar_o),
                new ItemDrawer("HISTÓRICO", R.string.fa_history),
                new ItemDrawer("MÉDIA DE AVALIAÇÕES", R.string.fa_star),
                new ItemDrawer("FINANCEIRO", R.string.fa_dollar),
                new ItemDrawer("ORÇAMENTO", R.string.fa_list_alt),
                new ItemDrawer("TERMOS DE USO E CONTRATOS", R.string.fa_gavel),
                new ItemDrawer("SAIR", R.string.fa_sign_out)
        };

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.lista_itens_drawer);
        mLayoutDrawer = (LinearLayout) findViewById(R.id.left_drawer);
        // item_drawer is inflated for each row by CustomListAdapter.getView.
        mDrawerList.setAdapter(new CustomListAdapter(this, R.layout.item_drawer, mTituloItensMenu));

        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The drawer closes first, so it is already shut when the user comes back from the
                // chosen screen.
                mDrawerLayout.closeDrawer(mLayoutDrawer);
                switch (position) {
                    case 0:
                        onMeuPerfil(view);
                        break;
                    case 1:
                        onClientes(view);
                        break;
                    case 2:
                        onManuaisTreinamentos(view);
                        break;
                    case 3:
                        onMeioDePagamento(view);
                        break;
                    case 4:
                        // Row 4 only shows a dialog titled "Em Manutenção"; onLoja is never
                        // reached from the drawer.
                        AlertDialog.Builder dlg = new AlertDialog.Builder(InicioActivity.this);
                        dlg.setTitle("Em Manutenção");
                        dlg.setNeutralButton("OK", null);
                        dlg.show();
                        break;
                    case 5:
                        onAgenda(view);
                        break;
                    case 6:
                        onHistorico(view);
                        break;
                    case 7:
                        onMediaAvaliacoes(view);
                        break;
                    case 8:
                        onFinanceiro(view);
                        break;
                    case 9:
                        onOrcamento(view);
                        break;
                    case 10:
                        onTermosUsoContratos(view);
                        break;
                    case 11:
                        onSair(view);
                        break;
                }
            }
        });

        // The anonymous subclass swaps the action bar title between the open and closed strings
        // each time the drawer finishes opening or closing.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.drawer_open,
                R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                getSupportActionBar().setTitle(mTituloDrawerFechado);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                getSupportActionBar().setTitle(mTituloDrawerAberto);
            }
        };

        mDrawerToggle.setDrawerIndicatorEnabled(true);
        // Registering the toggle as the drawer listener is what makes the onDrawerOpened and
        // onDrawerClosed overrides above fire.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        // setDisplayOptions with a single flag replaces all display options, which clears home and
        // up. The setDisplay* calls below must come after it to turn them back on.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.titulo_inicio_action_bar);

        // Configura ActionBar
        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);

        ab.setDisplayShowCustomEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
    }

    /**
     * Define a imagem de perfil do usuário
     *
     * @param imageBitmap Bitmap resultante da imagem a ser mostrada
     */
    private void defineFotoPerfil(Bitmap imageBitmap) {
        CircularImageView imageView = (CircularImageView) findViewById(R.id.imagem_franqueado);
        imageView.setImageBitmap(imageBitmap);
    }

    private void onMeioDePagamento(View view) {
        // When access is denied, avaliaAcessoPermitido has already shown the error, so this
        // handler only skips the navigation.
        if (avaliaAcessoPermitido())
        {
            Intent intent = new Intent(this, LojaMeioDePagamentoActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after the superclass restores state makes the drawer indicator match whether the
        // drawer was left open.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home press to open or close the drawer; any other item goes to
        // the superclass.
        return mDrawerToggle.onOptionsItemSelected(item)
                || super.onOptionsItemSelected(item);
    }

    public void onOrcamento(View view) {
        Intent intent = new Intent(InicioActivity.this, OrcamentoEscolhaActivity.class);
        startActivity(intent);
    }

    public void onMeuPerfil(View view) {
        Intent intent = new Intent(InicioActivity.this, MeuPerfilConsultaActivity.class);
        startActivity(intent);
    }

    public void onClientes(View view) {
        Intent intent = new Intent(InicioActivity.this, ClientesListaActivity.class);
        startActivity(intent);
    }

    public void onLoja(View view) {
        // Uses the same profile gate as onMeioDePagamento and onFinanceiro.
        if (avaliaAcessoPermitido())
        {
            Intent intent = new Intent(InicioActivity.this, LojaMenuActivity.class);
            startActivity(intent);
        }
    }

    public void onManuaisTreinamentos(View view) {
        Intent intent = new Intent(InicioActivity.this, ManuaisListaActivity.class);
        startActivity(intent);
    }

    public void onHistorico(View view) {
        Intent intent = new Intent(InicioActivity.this, HistoricoListaOrcamentosActivity.class);
        startActivity(intent);
    }

    public void onFinanceiro(View view) {
        if (avaliaAcessoPermitido()) {
            Intent intent = new Intent(InicioActivity.this, FinanceiroSelecaoActivity.class);
            startActivity(intent);
        }
    }

    public void onMediaAvaliacoes(View view) {
        Intent intent = new Intent(InicioActivity.this, AvaliacoesMediaActivity.class);
        startActivity(intent);
    }

    public void onAgenda(View view) {
        Intent intent = new Intent(InicioActivity.this, AgendaSelecaoTempoActivity.class);
        startActivity(intent);
    }

    /**
     * setFranqueado(null) also writes a serialized null into the preferences cache, so later
     * getFranqueado calls read that entry back as null and the cached franchisee is gone.
     * FLAG_ACTIVITY_CLEAR_TOP finishes the activities above LoginActivity when it is already in
     * the back stack.
     */
    public void onSair(View view) {
        // Zera a informação do usuário
        Aplicativo.setFranqueado(null);
        Aplicativo.setSessao(null);
        Intent intent = new Intent(InicioActivity.this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void onTermosUsoContratos(View view) {
        Intent intent = new Intent(InicioActivity.this, TermosServicoListaActivity.class);
        startActivity(intent);
    }

    public void onAreaDrawer(View view) {
        // Dummy - para evitar propagação
    }

    /**
     * Classe de auxílio para criação do item do menu drawer
     */
    class ItemDrawer {
        private String titulo;
        /**
         * A string resource id, not a drawable; its text is one glyph that the adapter draws with
         * the FontAwesome typeface.
         */
        @StringRes private int icone;

        public ItemDrawer(String titulo, @StringRes int icone) {
            this.titulo = titulo;
            this.icone = icone;
        }

        public String getTitulo() {
            return this.titulo;
        }

        public int getIcone() {
            return this.icone;
        }
    }

    /**
     * Custom Adapter for ListView
     * Here we define our layout component for every list item
     */
    private class CustomListAdapter extends ArrayAdapter {
        /**
         * Despite the constructor parameter name, this holds the row layout resource that getView
         * inflates.
         */
        private int id;
        private ItemDrawer items[];
        Typeface font;
        private Context mContext;

        public CustomListAdapter(Context context, int textViewResourceId , ItemDrawer list[]) {
            super(context, textViewResourceId, list);
            mContext = context;
            id = textViewResourceId;
            items = list;
            // The typeface is loaded once per adapter and shared by every row.
            font = Typefaces.get(context, "FontAwesome.otf");
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {
            View mView = v;
            // A recycled row view is reused, and a new one is inflated only when none is given. It
            // is inflated with a null parent, so the root layout parameters of item_drawer are not
            // applied.
            if(mView == null){
                LayoutInflater vi = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                mView = vi.inflate(id, null);
            }

            // The row layout must contain both android.R.id.text1 and icone_item_drawer, or the
            // setters below throw NullPointerException.
            TextView text1 = (TextView)mView.findViewById(android.R.id.text1);
            TextView icone = (TextView)mView.findViewById(R.id.icone_item_drawer);

            // A null entry leaves the row as it was, which for a recycled view means it keeps the
            // text of another row.
            if(items[position] != null) {
                text1.setTextColor(getResources().getColor(R.color.cinza_icone_bullet));
                text1.setText(items[position].getTitulo());
                text1.setBackgroundColor(Color.WHITE);

                icone.setTextColor(getResources().getColor(R.color.cinza_icone_bullet));
                // setText(int) resolves icone as a string resource, which is why ItemDrawer stores
                // the glyph as a string id.
                icone.setText(items[position].getIcone());
                icone.setBackgroundColor(Color.WHITE);
                icone.setTypeface(font);
            }
            return  mView;
        }
    }

    /**
     * Shows "Opção não disponível" and returns false when access is denied; callers only check the
     * result.
     */
    public boolean avaliaAcessoPermitido() {
        Franqueado franqueado = Aplicativo.getFranqueado();
        // Only perfil 1 (PERFIL_ADMINISTRADOR) passes. 2 and 3 get an error message. A franqueado
        // that is not loaded gets the same error message.
        if (franqueado == null || franqueado.getPerfil() > PERFIL_ADMINISTRADOR) {
            AvisoProcessamento.mensagemErroGenerico(InicioActivity.this, "Opção não disponível");
            return false;
        }
        return true;
    }
}
