package service;

/** The app's API service, registered in ServiceRegistry at start-up. */
public interface ApiService {
}
