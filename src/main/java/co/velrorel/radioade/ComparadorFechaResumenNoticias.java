package co.velrorel.radioade;

import java.util.Comparator;

/**
 * Ordena los resumenes de las noticias por fecha de publicación, de la más reciente a la más antigua
 */
public class ComparadorFechaResumenNoticias implements Comparator<ResumenNoticia> {

    @Override
    public int compare(ResumenNoticia resumenNoticia1, ResumenNoticia resumenNoticia2) {
        return resumenNoticia2.getFechaPublicacion().compareTo(resumenNoticia1.getFechaPublicacion());
    }
}
