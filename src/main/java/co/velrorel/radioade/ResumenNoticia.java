package co.velrorel.radioade;

import java.util.Date;

/**
 * Resumen de una noticia obtenida del news feed
 */
public class ResumenNoticia {

    private String titulo;
    private String descripcion;
    private Date fechaPublicacion;
    private String enlace;

    /**
     * Constructor
     *
     * @param titulo Título de la noticia
     * @param descripcion Descripción corta de la noticia
     * @param fechaPublicacion Fecha de publicación de la noticia
     * @param enlace Enlace a la noticia completa
     */
    public ResumenNoticia(String titulo, String descripcion, Date fechaPublicacion, String enlace) {
        this.titulo = titulo;
        this.descripcion = descripcion;
        this.fechaPublicacion = fechaPublicacion;
        this.enlace = enlace;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public Date getFechaPublicacion() {
        return fechaPublicacion;
    }

    public String getEnlace() {
        return enlace;
    }
}
