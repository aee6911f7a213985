/*
 * Shows a pair of before and after photos for one entry, tagged with its sequence number, and
 * opens either photo full-size on tap. One factory takes bitmaps already in memory. The other
 * takes small and large URLs and starts a background task that downloads the small images one
 * after the other, switching each side between loading, image and error states through
 * setEstadoImagem. The volatile loading flags let onCreateView show the progress bar when the view
 * is built while a download is still running. State changes posted before the view exists find no
 * view and are dropped. When allowed, the buttons ask PedidoPrincipalActivity to capture a new
 * photo for this fragment.
 */
package com.calmelin.aplicativoandroid.activities.pedido;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.util.Imagem;
import com.calmelin.aplicativoandroid.util.Typefaces;

public class PedidoFotosAntesDepoisFragment extends Fragment
{
	private int sequencia;

	/**
	 * Each state makes exactly one of a side's four widgets visible: SemImagem the new-photo
	 * button, CarregandoImagem the progress bar, ComImagem the image, ErroCarregandoImagem the
	 * failure text.
	 */
	enum EstadosProcessamentoImagem { SemImagem, CarregandoImagem, ComImagem, ErroCarregandoImagem }
	/**
	 * Current bitmap per side. The worker thread first writes the raw download here, then
	 * setImagem replaces it with the copy returned by getResizedBitmap.
	 */
	Bitmap fotoAntes;
	Bitmap fotoDepois;
	/**
	 * Full-size URLs; when set, abreDetalheFoto hands these to the detail screen instead of the
	 * bitmaps.
	 */
	String urlFotoAntesGrande;
	String urlFotoDepoisGrande;
	private boolean permiteNovaFoto;
	/**
	 * True while the background task downloads that side; volatile because the worker thread
	 * writes it and onCreateView reads it on the UI thread.
	 */
	private volatile boolean carregandoAntes;
	private volatile boolean carregandoDepois;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.item_pedido_fotos_antes_depois, container, false);
		// These views show icon glyphs, so they get the FontAwesome typeface; ids missing from the
		// layout are skipped.
		int[] idsIconesBotoes = new int[] {
				R.id.botao_nova_foto_antes, R.id.botao_nova_foto_depois, R.id.falha_antes, R.id.falha_depois
		};
		Typeface font = Typefaces.get(getContext(), "FontAwesome.otf");
		for (int idIconeBotao : idsIconesBotoes)
		{
			TextView iconeBotao = (TextView) view.findViewById(idIconeBotao);
			if (iconeBotao != null)
				iconeBotao.setTypeface(font);
		}

		// A null bitmap puts the side in SemImagem, which shows the new-photo button; the button
		// is hidden again further down when new photos are not allowed.
		setImagem(view, true, fotoAntes);
		setImagem(view, false, fotoDepois);
		// A side whose download is still running shows the progress bar instead.
		if (carregandoAntes)
			setEstadoImagem(EstadosProcessamentoImagem.CarregandoImagem, view, true);
		if (carregandoDepois)
			setEstadoImagem(EstadosProcessamentoImagem.CarregandoImagem, view, false);

		ImageView imageViewAntes = (ImageView) view.findViewById(R.id.imagem_foto_antes);
		ImageView imageViewDepois = (ImageView) view.findViewById(R.id.imagem_foto_depois);
		final Button botaoAntes = (Button) view.findViewById(R.id.botao_nova_foto_antes);
		final Button botaoDepois = (Button) view.findViewById(R.id.botao_nova_foto_depois);

		View.OnClickListener listenerAbreFotoAntes = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				abreDetalheFoto(true);
			}
		};

		View.OnClickListener listenerAbreFotoDepois = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				abreDetalheFoto(false);
			}
		};

		imageViewDepois.setOnClickListener(listenerAbreFotoDepois);
		imageViewAntes.setOnClickListener(listenerAbreFotoAntes);

		// The capture requests pass 1 for the before side and 2 for the after side, together with
		// this fragment, to PedidoPrincipalActivity; getActivity() must be that activity or the
		// cast throws.
		if (permiteNovaFoto)
		{
			View.OnClickListener listenerNovaFotoAntes = new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					PedidoPrincipalActivity activity = (PedidoPrincipalActivity)getActivity();
					activity.disparaCaptura(1, PedidoFotosAntesDepoisFragment.this);
				}
			};

			View.OnClickListener listenerNovoFotoDepois = new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					PedidoPrincipalActivity activity = (PedidoPrincipalActivity)getActivity();
					activity.disparaCaptura(2, PedidoFotosAntesDepoisFragment.this);
				}
			};

			botaoAntes.setOnClickListener(listenerNovaFotoAntes);
			botaoDepois.setOnClickListener(listenerNovoFotoDepois);
		}
		else
		{
			botaoAntes.setVisibility(View.GONE);
			botaoDepois.setVisibility(View.GONE);
		}

		return view;
	}

	/**
	 * Picks the detail screen's source. The large URL comes first, and the static foto left by an
	 * earlier tap is cleared. Otherwise the in-memory bitmap goes through the static
	 * PedidoDetalheFotoActivity.foto. With neither, nothing opens; a fragment built from bitmaps
	 * has no URLs, so its taps always use the bitmap.
	 */
	void abreDetalheFoto(boolean antes)
	{
		Intent intent = new Intent(getActivity(), PedidoDetalheFotoActivity.class);
		boolean falha = false;
		intent.putExtra("titulo", antes ? "Foto Antes" : "Foto Depois");
		if ((antes && urlFotoAntesGrande != null) || (!antes && urlFotoDepoisGrande != null))
		{
			intent.putExtra("urlImagem", antes ? urlFotoAntesGrande : urlFotoDepoisGrande);
			PedidoDetalheFotoActivity.foto = null;
		}
		else if ((antes && fotoAntes != null) || (!antes && fotoDepois != null))
		{
			PedidoDetalheFotoActivity.foto = antes ? fotoAntes : fotoDepois;
		}
		else
		{
			falha = true;
		}

		if (!falha)
			startActivity(intent);
	}

	/**
	 * Builds a fragment from bitmaps already in memory; values are stored in fields, and the
	 * arguments Bundle stays empty.
	 */
	public static PedidoFotosAntesDepoisFragment newInstance(int sequencia, Bitmap fotoAntes, Bitmap fotoDepois, boolean permiteNovaFoto)
	{
		PedidoFotosAntesDepoisFragment fragment = new PedidoFotosAntesDepoisFragment();
		fragment.sequencia = sequencia;
		Bundle args = new Bundle();
		fragment.setArguments(args);
		fragment.fotoAntes = fotoAntes;
		fragment.fotoDepois = fotoDepois;
		fragment.permiteNovaFoto = permiteNovaFoto;
		return fragment;
	}

	/**
	 * Builds the fragment from URLs and starts the download at once, before the fragment is
	 * attached; activity is used only to post view updates to the UI thread. An empty or null
	 * small URL skips that side, which then stays in SemImagem.
	 */
	public static PedidoFotosAntesDepoisFragment newInstance(final int sequencia, final Activity activity, final String urlFotoAntesPequena, final String urlFotoDepoisPequena, final String urlFotoAntesGrande, final String urlFotoDepoisGrande, boolean permiteNovaFoto)
	{
		final PedidoFotosAntesDepoisFragment fragment = new PedidoFotosAntesDepoisFragment();
		fragment.sequencia = sequencia;
		Bundle args = new Bundle();
		fragment.setArguments(args);
		fragment.permiteNovaFoto = permiteNovaFoto;
		fragment.urlFotoAntesGrande = urlFotoAntesGrande;
		fragment.urlFotoDepoisGrande = urlFotoDepoisGrande;
		AsyncTask asyncTask = new AsyncTask()
		{
			@Override
			protected Object doInBackground(Object[] params)
			{
				if (!TextUtils.isEmpty(urlFotoAntesPequena))
				{
					// Set before posting the loading state so that, if the view does not exist yet
					// and the post finds nothing, onCreateView still shows the progress bar.
					fragment.carregandoAntes = true;
					activity.runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							fragment.setEstadoImagem(EstadosProcessamentoImagem.CarregandoImagem, fragment.getView(), true);
						}
					});
					// Blocking download on the worker thread; a null result is shown as the error
					// state for this side.
					fragment.fotoAntes = Imagem.carregaImagemUrlSincrona(urlFotoAntesPequena);
					fragment.carregandoAntes = false;
					if (fragment.fotoAntes == null)
					{
						activity.runOnUiThread(new Runnable()
						{
							@Override
							public void run()
							{
								fragment.setEstadoImagem(EstadosProcessamentoImagem.ErroCarregandoImagem, fragment.getView(), true);
							}
						});
					}
				}

				if (!TextUtils.isEmpty(urlFotoDepoisPequena))
				{
					fragment.carregandoDepois = true;
					activity.runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							fragment.setEstadoImagem(EstadosProcessamentoImagem.CarregandoImagem, fragment.getView(), false);
						}
					});
					fragment.fotoDepois = Imagem.carregaImagemUrlSincrona(urlFotoDepoisPequena);
					fragment.carregandoDepois = false;
					if (fragment.fotoDepois == null)
					{
						activity.runOnUiThread(new Runnable()
						{
							@Override
							public void run()
							{
								fragment.setEstadoImagem(EstadosProcessamentoImagem.ErroCarregandoImagem, fragment.getView(), false);
							}
						});
					}
				}

				return null;
			}

			@Override
			protected void onPostExecute(Object o)
			{
				activity.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						// The view may not be created yet; then the downloaded bitmaps stay in the
						// fields and onCreateView shows them when it builds the view.
						View view = fragment.getView();
						if (view != null)
						{
							if (!TextUtils.isEmpty(urlFotoAntesPequena))
							{
								// Scales the download to 300 by 200; setImagem then stores the
								// scaled copy in place of the download.
								Bitmap novo = Imagem.getResizedBitmap(fragment.fotoAntes, 300, 200);
								if (novo != null)
									fragment.setImagem(view, true, novo);
							}
							if (!TextUtils.isEmpty(urlFotoDepoisPequena))
							{
								Bitmap novo = Imagem.getResizedBitmap(fragment.fotoDepois, 300, 200);
								if (novo != null)
									fragment.setImagem(view, false, novo);
							}
						}
					}
				});
			}
		};
		asyncTask.execute();
		return fragment;
	}

	/**
	 * Uses the current view, so it must only be called while the view exists; setImagem reads from
	 * it without a null check.
	 */
	public void setImagem(boolean antes, Bitmap bitmap)
	{
		setImagem(getView(), antes, bitmap);
	}

	public void setEstadoImagem(EstadosProcessamentoImagem estado, View view, boolean antes)
	{
		// A null view falls back to the fragment's own view; if that is also null the call does
		// nothing, as when the worker posts before onCreateView.
		if (view == null)
		{
			view = getView();
			if (view == null)
				return;
		}
		ImageView imageView = (ImageView) view.findViewById(antes ? R.id.imagem_foto_antes : R.id.imagem_foto_depois);
		Button button = (Button) view.findViewById(antes ? R.id.botao_nova_foto_antes : R.id.botao_nova_foto_depois);
		ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) view.findViewById(antes ? R.id.progresso_antes : R.id.progresso_depois);
		TextView textView = (TextView) view.findViewById(antes ? R.id.falha_antes : R.id.falha_depois);
		if (estado == EstadosProcessamentoImagem.SemImagem)
		{
			imageView.setVisibility(View.GONE);
			button.setVisibility(View.VISIBLE);
			contentLoadingProgressBar.setVisibility(View.GONE);
			textView.setVisibility(View.GONE);
		}
		else if (estado == EstadosProcessamentoImagem.CarregandoImagem)
		{
			imageView.setVisibility(View.GONE);
			button.setVisibility(View.GONE);
			contentLoadingProgressBar.setVisibility(View.VISIBLE);
			textView.setVisibility(View.GONE);
		}
		else if (estado == EstadosProcessamentoImagem.ComImagem)
		{
			imageView.setVisibility(View.VISIBLE);
			button.setVisibility(View.GONE);
			contentLoadingProgressBar.setVisibility(View.GONE);
			textView.setVisibility(View.GONE);
		}
		else if (estado == EstadosProcessamentoImagem.ErroCarregandoImagem)
		{
			imageView.setVisibility(View.GONE);
			button.setVisibility(View.GONE);
			contentLoadingProgressBar.setVisibility(View.GONE);
			textView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Stores and shows a non-null bitmap for the chosen side. A null bitmap leaves the stored one
	 * and the image view as they were, but still switches the side to SemImagem.
	 */
	public void setImagem(View view, boolean antes, Bitmap bitmap)
	{
		ImageView imageViewAntes = (ImageView) view.findViewById(R.id.imagem_foto_antes);
		ImageView imageViewDepois = (ImageView) view.findViewById(R.id.imagem_foto_depois);
		if (antes && bitmap != null)
		{
			fotoAntes = bitmap;
			imageViewAntes.setImageBitmap(bitmap);
		}
		if (!antes && bitmap != null)
		{
			fotoDepois = bitmap;
			imageViewDepois.setImageBitmap(bitmap);
		}
		setEstadoImagem(bitmap == null ? EstadosProcessamentoImagem.SemImagem : EstadosProcessamentoImagem.ComImagem, view, antes);
	}
	public int getSequencia()
	{
		return this.sequencia;
	}
}
