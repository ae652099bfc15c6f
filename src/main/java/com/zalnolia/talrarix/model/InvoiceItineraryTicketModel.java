/*
 * Models one ticket offered for invoice or itinerary issuance, with nested Parcelable holders for
 * invoice status, itinerary status and per-passenger fee lines. The outer type parcels only its
 * six string fields, in the order shared by writeToParcel and the protected constructor. The two
 * nested status objects are reached through getters that never return null: when nothing has been
 * set, each call hands out a new default object.
 */
package com.zalnolia.talrarix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InvoiceItineraryTicketModel implements Parcelable {
    public String SERTYPE;
    public String ACCEPTDATE;
    public String REGISTERNUMBER;
    public String REGISTER_TYPE;
    public String REGISTERTYPE;
    public String TICKET_NO;
    /**
     * isSelected, information and the two nested status objects are not written by writeToParcel,
     * so an instance rebuilt from a parcel has isSelected false and the other three null.
     */
    public boolean isSelected = false;
    public List<InformationModel> information;
    private InvoiceInformation invoiceInformation;
    private ItineraryInformations itineraryInformations;

    protected InvoiceItineraryTicketModel(Parcel in) {
        SERTYPE = in.readString();
        ACCEPTDATE = in.readString();
        REGISTERNUMBER = in.readString();
        REGISTER_TYPE = in.readString();
        REGISTERTYPE = in.readString();
        TICKET_NO = in.readString();
    }

    public InvoiceInformation getInvoiceInformation() {
        // The field is copied to a local before the null check. When it is unset, each call builds
        // a fresh InvoiceInformation with haveInvoice false and invoice "0"; changes made to that
        // returned object are not stored, so call setInvoiceInformation to keep them.
        InvoiceInformation invoiceInformation = this.invoiceInformation;
        return invoiceInformation == null ? new InvoiceInformation(false, "0") : invoiceInformation;
    }

    public ItineraryInformations getItineraryInformations() {
        // Same fallback scheme as getInvoiceInformation: an unset field yields a new object with
        // itineraryPost "0", haveItinerary false and itinerary "0", built anew on every call and
        // never saved back.
        ItineraryInformations itineraryInformations = this.itineraryInformations;
        return itineraryInformations == null ? new ItineraryInformations("0", false, "0") : itineraryInformations;
    }

    public void setInvoiceInformation(InvoiceInformation invoiceInformation) {
        this.invoiceInformation = invoiceInformation;
    }

    public void setItineraryInformations(ItineraryInformations itineraryInformations) {
        this.itineraryInformations = itineraryInformations;
    }

    public static final Creator<InvoiceItineraryTicketModel> CREATOR = new Creator<InvoiceItineraryTicketModel>() {
        @Override
        public InvoiceItineraryTicketModel createFromParcel(Parcel in) {
            return new InvoiceItineraryTicketModel(in);
        }

        @Override
        public InvoiceItineraryTicketModel[] newArray(int size) {
            return new InvoiceItineraryTicketModel[size];
        }
    };

    /**
     * One fee line of the ticket; its four strings are parcelled in declaration order by both
     * writeToParcel and the protected constructor.
     */
    public static class InformationModel implements Parcelable {
        public String PASSENGERTYPE;
        public String FEE;
        public String invoiceType;
        public String TRAVELNAME;

        protected InformationModel(Parcel in) {
            PASSENGERTYPE = in.readString();
            FEE = in.readString();
            invoiceType = in.readString();
            TRAVELNAME = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(PASSENGERTYPE);
            dest.writeString(FEE);
            dest.writeString(invoiceType);
            dest.writeString(TRAVELNAME);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<InformationModel> CREATOR = new Creator<InformationModel>() {
            @Override
            public InformationModel createFromParcel(Parcel in) {
                return new InformationModel(in);
            }

            @Override
            public InformationModel[] newArray(int size) {
                return new InformationModel[size];
            }
        };
    }

    /**
     * Invoice status pair. The no-argument constructor leaves haveInvoice false and invoice null,
     * unlike the getter fallback, which uses "0".
     */
    public static class InvoiceInformation implements Parcelable {
        public boolean haveInvoice;
        public String invoice;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The byte is written before the string, and the parcel constructor reads them back in
            // that same order.
            dest.writeByte(this.haveInvoice ? (byte) 1 : (byte) 0);
            dest.writeString(this.invoice);
        }

        public InvoiceInformation() {
        }

        public InvoiceInformation(boolean haveInvoice, String invoice) {
            this.haveInvoice = haveInvoice;
            this.invoice = invoice;
        }

        protected InvoiceInformation(Parcel in) {
            this.haveInvoice = in.readByte() != 0;
            this.invoice = in.readString();
        }

        public static final Parcelable.Creator<InvoiceInformation> CREATOR = new Parcelable.Creator<InvoiceInformation>() {
            @Override
            public InvoiceInformation createFromParcel(Parcel source) {
                return new InvoiceInformation(source);
            }

            @Override
            public InvoiceInformation[] newArray(int size) {
                return new InvoiceInformation[size];
            }
        };
    }

    /**
     * Itinerary status triple whose parcel layout is string, byte, string; both the writer and the
     * parcel constructor follow that sequence.
     */
    public static class ItineraryInformations implements Parcelable {
        public String itineraryPost;
        public boolean haveItinerary;
        public String itinerary;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.itineraryPost);
            dest.writeByte(this.haveItinerary ? (byte) 1 : (byte) 0);
            dest.writeString(this.itinerary);
        }

        public ItineraryInformations() {
        }

        public ItineraryInformations(String itineraryPost, boolean haveItinerary, String itinerary) {
            this.itineraryPost = itineraryPost;
            this.haveItinerary = haveItinerary;
            this.itinerary = itinerary;
        }

        protected ItineraryInformations(Parcel in) {
            this.itineraryPost = in.readString();
            this.haveItinerary = in.readByte() != 0;
            this.itinerary = in.readString();
        }

        public static final Parcelable.Creator<ItineraryInformations> CREATOR = new Parcelable.Creator<ItineraryInformations>() {
            @Override
            public ItineraryInformations createFromParcel(Parcel source) {
                return new ItineraryInformations(source);
            }

            @Override
            public ItineraryInformations[] newArray(int size) {
                return new ItineraryInformations[size];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the protected constructor, which reads these six strings in this
        // same sequence.
        dest.writeString(SERTYPE);
        dest.writeString(ACCEPTDATE);
        dest.writeString(REGISTERNUMBER);
        dest.writeString(REGISTER_TYPE);
        dest.writeString(REGISTERTYPE);
        dest.writeString(TICKET_NO);
    }
}
