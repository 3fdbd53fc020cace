package zalrovo;

public interface CategoryData
{
    public static final String[] categoryNames =
    {
        "Animals and Plants",         "Famous Things",           "Geography and History",
        "Health and Nutrition",       "Literature",              "Movies",
        "Music",                      "Science and Technology",  "Sports and Recreation",
        "Television"
    };

    public static final String[][] categoryWords =
    {
        {
            "A BREED OF MAN'S BEST FRIEND",  "AMPHIBIANS AND REPTILES",
            "BIG WOODY TRUNKS, TREES OF COURSE!",  "BIRD SPECIES AND NAMES",
            "CREATURES FROM WAY BACK WHEN",  "ENDANGERED SPECIES",
            "IN YOUR AQUARIUM",  "IT'S A HORSE, OF COURSE",
            "NOT SO SECRET HERBS AND SPICES",  "OUR FELINE FRIENDS",
            "PESKY LAWN AND GARDEN CRITTERS",
            "PLANT OR FLOWER THEN (SYMBOLISM)"
        },
        {
            "DIRECTORS OF STAGE AND SCREEN", "EVENTS OF CELEBRATION",
             "INFAMOUS CRIMINALS", "IT'S SAID THEY HAVE BLUE BLOOD",
             "POPULAR PLACES AND LANDMARKS", "RUNWAY AND MAGAZINE MODELS",
             "THE WORLD'S 100 TALLEST BUILDINGS",
             "TREND SETTERS AND DESIGNERS"
        },
        {
            "CAPITAL CITIES OF AMERICA",  "CAPITAL CITIES OF CANADA",
            "CAPITAL CITIES OF COUNTRIES", "EARTH'S GEOLOGICAL TIMETABLE",
            "HOLIDAYS AROUND THE WORLD", "SIGNIFICANT HISTORIC EVENTS",
            "TALLEST MOUNTAIN PEAKS AND RANGE",
            "THE WORLD'S 50 LARGEST LAKES"
        },
        {
            "ALTERNATIVE MEDICINE", "BONE DISEASES' CONDITIONS", "BRITISH FARE",
            "DESSERTS AND TASTY TREATS",  "FRENCH CUISINE",
            "HEALTH DISEASES AND CONDITIONS",  "INDIAN FARE", "ITALIAN FARE",
            "MENTAL HEALTH DISORDERS", "NUTRITIONAL ELEMENTS OF FOOD",
            "RESPIRATORY PROBLEMS", "SKIN DISEASES' CONDITIONS",
            "VEGETARIAN FARE"
        },
        {
            "BOOK TITLE/ AUTHOR",
            "MAGAZINES AND NEWSPAPERS",
            "SHAKESPEAREAN COMEDIES",
            "SHAKESPEAREAN POETRY",
            "SHAKESPEAREAN SONNETS",
            "SHAKESPEAREAN TRAGEDIES",
            "THE LEGEND OF KING ARTHUR"
        },
        {
            "ACTION FILMS", "ADVENTURE FILMS", "ANIMATION FILMS",
            "COMEDY FILMS", "CRIME FILMS", "DRAMATIC FILMS",
            "FAMILY FILMS", "GANGSTER FILMS", "HORROR FILMS",
            "MUSICAL FILMS", "MYSTERY FILMS", "ROMANCE FILMS",
            "THRILLER FILMS", "WAR FILMS", "WESTERN FILMS"
        },
        {
        "MUSIC ALBUMS OF THE 60'S", "MUSIC ALBUMS OF THE 70'S",
         "MUSIC ALBUMS OF THE 80'S", "MUSIC ALBUMS OF THE 90'S",
         "SONG TITLE/ ARTIST", "SONG TITLES OF THE 70'S",
         "SONG TITLES OF THE 80'S", "SONG TITLES OF THE 90'S"
        },
        {
            "COMPUTER TERMS, PARTS AND THINGS",
            "CONSTELLATIONS AND STARS",
            "FAMOUS ASTRONAUTS",
            "FAMOUS ASTRONOMERS",
            "INVENTIONS AND DISCOVERIES",
            "SPACE AND THE UNIVERSE",
            "THE PERIODIC TABLE OF ELEMENTS",
            "WEATHER AND CLIMATIC CONDITIONS"
       },
        {
            "AMERICAN FOOTBALL TEAMS",
            "BASEBALL HALL OF FAMERS",
            "BASEBALL TEAMS",
            "BASKETBALL GREATS AND LEGENDS",
            "BASKETBALL TEAMS",
            "CAR MAKES AND MODELS",
            "EVENTS AND COMPETITIONS",
            "HOCKEY TEAMS"
        },
        {
            "ACTION AND ADVENTURE SHOWS", "ANIMATED SHOWS",
            "CHILDREN'S SHOWS", "COMEDY SHOWS",
            "COP AND LAWYER SHOWS", "DRAMATIC SHOWS",
            "GAME SHOWS AND REALITY TV", "MYSTERY SHOWS",
            "NEWS AND TALK SHOWS", "POPULAR TV ACTORS",
            "PRIME TIME AND DAY TIME SOAPS", "SCIFI AND FANTASY SHOWS",
            "WESTERN SHOWS"
        }
    };
}
